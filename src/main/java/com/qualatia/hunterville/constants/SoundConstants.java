/*
 * Gives each game sound effect a numeric id and pairs it with a raw resource in two parallel
 * arrays that fit SoundManager.prepareSounds, which loads resource SOUND_PATH[i] under id
 * SOUND_IDS[i].
 */
package com.qualatia.hunterville.constants;

public class SoundConstants
{
    /**
     * Ids run from 1 to 25 with 9 unused, all within SoundManager.MAX_SOUND_COUNT. These fields
     * are not final, and SOUND_IDS copies their values once when the class is initialized, so
     * reassigning a field later does not change the array.
     */
    public static int sound_lose_battle = 1;
    public static int sound_blood2 = 2;
    public static int sound_edward_chainsaw_loop = 3;
    public static int sound_explosion_timer = 4;
    public static int sound_menu_click = 5;
    public static int sound_explosion_mixdown = 6;
    public static int sound_spirit_attack3 = 7;
    public static int sound_superman_laser = 8;
    public static int sound_jack_pumkin_boy_sword_slash = 10;
    public static int sound_shotgunreload = 11;
    public static int sound_house_breakdown = 12;
    public static int sound_victory = 13;
    public static int sound_t_800_shotgun = 14;
    public static int sound_spirit_attack2 = 15;
    public static int sound_bond_revolver = 16;
    public static int sound_fireball_out = 17;
    public static int sound_upgrade_mana = 18;
    public static int sound_explo_small_03 = 19;
    public static int sound_bond_pistol1 = 20;
    public static int sound_kick_ass_flamethrower = 21;
    public static int sound_t800_assault = 22;
    public static int sound_blood1 = 23;
    public static int sound_blood3 = 24;
    public static int sound_explo_small_04 = 25;
    
    /**
     * Holds 24 ids, and its length and order must stay matched with SOUND_PATH, since entries are
     * paired by index. A new sound is added by appending its id here and its resource at the same
     * position in SOUND_PATH.
     */
    public static final int[] SOUND_IDS = new int[]
    {
        SoundConstants.sound_lose_battle,
        SoundConstants.sound_blood2,
        SoundConstants.sound_edward_chainsaw_loop,
        SoundConstants.sound_explosion_timer,
        SoundConstants.sound_menu_click,
        SoundConstants.sound_explosion_mixdown,
        SoundConstants.sound_spirit_attack3,
        SoundConstants.sound_superman_laser,
        SoundConstants.sound_jack_pumkin_boy_sword_slash,
        SoundConstants.sound_shotgunreload,
        SoundConstants.sound_house_breakdown,
        SoundConstants.sound_victory,
        SoundConstants.sound_t_800_shotgun,
        SoundConstants.sound_spirit_attack2,
        SoundConstants.sound_bond_revolver,
        SoundConstants.sound_fireball_out,
        SoundConstants.sound_upgrade_mana,
        SoundConstants.sound_explo_small_03,
        SoundConstants.sound_bond_pistol1,
        SoundConstants.sound_kick_ass_flamethrower,
        SoundConstants.sound_t800_assault,
        SoundConstants.sound_blood1,
        SoundConstants.sound_blood3,
        SoundConstants.sound_explo_small_04
    };
    // Raw resource ids, in the same order as SOUND_IDS
    public static final int[] SOUND_PATH = new int[]
    {
        2131034127,
        2131034114,
        2131034118,
        2131034122,
        2131034129,
        2131034121,
        2131034132,
        2131034133,
        2131034125,
        2131034130,
        2131034124,
        2131034137,
        2131034135,
        2131034131,
        2131034117,
        2131034123,
        2131034136,
        2131034119,
        2131034116,
        2131034126,
        2131034134,
        2131034113,
        2131034115,
        2131034120
    };
}
