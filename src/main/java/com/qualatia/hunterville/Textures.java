/*
 * Keeps the game's images in public static Texture fields that stay null until a loader fills
 * them, and answers lookups from numeric codes to those shared objects. loadMain creates only the
 * three loading-screen images, while load builds the rest through private helpers grouped by
 * screen and unit, passing the same two scale ratios to each constructor. getLogo,
 * getSoldierTexture and their helpers pick a texture by type, upgrade level and action, so they
 * return null or a null fallback until the matching loader has run. reloadAllTextures later
 * reloads each non-null field and registers it with TextureManager.
 */
package com.qualatia.hunterville;

import com.telrora.rokon.RepeatTexture;
import com.telrora.rokon.Texture;
import com.telrora.rokon.TextureManager;
import com.qualatia.hunterville.constants.GameConstants;
import com.qualatia.hunterville.model.Soldier;

/**
 * All members are static, so the fields form one shared set of textures for the whole process and
 * no instance is needed; whatever load or loadMain last assigned is what every lookup method
 * returns.
 */
public class Textures {

	// //////////////////////////////////////////////////
	// MAIN GAME
	// //////////////////////////////////////////////////
	// SETTINGS
	public static Texture game_option_bt_done;
	/**
	 * Filled by loadSettings, like the other settings-screen fields beside it, from images under
	 * the settings folder; until load has run they stay null, and reloadAllTextures skips them in
	 * that state.
	 */
	public static Texture game_option_bt_off;
	public static Texture game_option_bg_options;
	public static Texture game_option_bt_on;
	// OPTIONS
	public static Texture option_mana;
	/**
	 * The option fields are filled by loadOptions from the options folder; load calls it after the
	 * unit and logo loaders, so options textures exist only once the full load has finished.
	 */
	public static Texture option_green_paper;
	public static Texture option_arrow;
	public static Texture option_discription;
	public static Texture option_line;
	public static Texture option_side_paper;
	public static Texture option_bg;
	public static Texture option_green_paper_gold;
	public static Texture option_need_gold;
	public static Texture option_lv;
	public static Texture option_select;
	/**
	 * Grouped with the options but created by loadButtons from the main folder, as are
	 * game_main_exit, game_main_cancelbt and game_main_okbt below; moving the declaration would
	 * not change when it is loaded.
	 */
	public static Texture game_main_newgamedia_bg;
	/**
	 * Created directly in load even though it comes from the main folder; the loading fields a few
	 * lines down are the ones loadMain sets on its own.
	 */
	public static Texture game_main_bg_loadingb;
	public static Texture game_main_exit;
	public static Texture game_main_cancelbt;
	public static Texture game_main_okbt;
	/**
	 * game_main_loading, game_main_loading_point and game_main_bg_loadinga are the only fields
	 * loadMain assigns, so they can be non-null while every other field here is still null.
	 */
	public static Texture game_main_loading;
	public static Texture game_main_loading_point;
	public static Texture game_main_bg_loadinga;
	/**
	 * Both game_main_mana and game_main_gold are created in load from the top-level game_scene
	 * images, not by any helper.
	 */
	public static Texture game_main_mana;
	public static Texture game_main_gold;
	// BUTTONS
	public static Texture game_main_bt_battle;
	/**
	 * The eleven button fields in this group are filled by loadButtons from the button folder, the
	 * last helper load calls, so they are the final textures created in a full load.
	 */
	public static Texture game_main_bt_restart;
	public static Texture game_main_bt_continue;
	public static Texture game_main_bt_home;
	public static Texture game_main_bt_options_vibrate;
	public static Texture game_main_bt_options_sound;
	public static Texture game_main_bt_options_music;
	public static Texture game_main_bt_options_specialfx;
	public static Texture game_main_bt_options;
	public static Texture game_main_bt_upgrade;
	public static Texture game_main_bt_newgame;

	/**
	 * Loaded in load from lose_anger.png as a single image with no grid arguments.
	 */
	public static Texture game_lose_anger;

	// STAGES
	public static Texture game_background_lawn_left;
	/**
	 * The lawn and mountain backgrounds each come in a left and a right half, loaded as separate
	 * single-image textures near the start of load.
	 */
	public static Texture game_background_lawn_right;
	public static Texture game_background_mountain_left;
	public static Texture game_background_mountain_right;
	public static Texture game_bottom_background_left;
	/**
	 * The only field declared as RepeatTexture; it is built from bottom_bg_middle.png and sits
	 * between the left and right bottom pieces, which are plain Texture objects.
	 */
	public static RepeatTexture game_bottom_background_middle;
	public static Texture game_bottom_background_right;
	public static Texture game_stage_background;
	/**
	 * Loaded from tutorial.png in load just before the unit helpers run, so it exists only after a
	 * full load.
	 */
	public static Texture game_tutorial;

	// //////////////////////////////////////////////////
	// Elemental
	// //////////////////////////////////////////////////
	public static Texture game_element_moon;
	/**
	 * Moon and cloud images are plain single-image textures created in load; no selector method in
	 * this class returns them.
	 */
	public static Texture game_element_cloud1;
	public static Texture game_element_cloud2;
	public static Texture game_element_pause;
	public static Texture game_element_anchor;
	public static Texture game_element_rudder;
	/**
	 * Created with grid arguments 3,1, as is game_mana_booster_fire, while game_mana_booster_wood
	 * further down is a single image without grid arguments.
	 */
	public static Texture game_mana_booster;
	public static Texture game_mana_booster_fire;
	/**
	 * The three fire-bow sheets each use grid arguments 2,1; no method in this class chooses
	 * between them, so callers pick the variant themselves.
	 */
	public static Texture game_element_fire_bow;
	public static Texture game_element_fire_bow_2;
	public static Texture game_element_fire_bow_3;
	// crater
	public static Texture game_element_fire_crater;
	// controller
	public static Texture game_element_fire_controller;
	/**
	 * Paired with game_element_fire_controller; both come from controller images in load and are
	 * single-image textures.
	 */
	public static Texture game_element_fire_stop;

	/**
	 * Single image, unlike the two booster sheets above that use grid arguments 3,1.
	 */
	public static Texture game_mana_booster_wood;

	// union castle
	public static Texture union_hall1;
	/**
	 * The hall images come from union_hall_1 to union_hall_3; of the union castle fields only
	 * union_hall_door is split into a 2,1 grid.
	 */
	public static Texture union_hall2;
	public static Texture union_hall3;
	public static Texture union_hall_door;
	public static Texture union_chimney;
	// trible castle
	public static Texture trible_hall1;
	/**
	 * Trible halls mirror the union halls but have no door or chimney texture.
	 */
	public static Texture trible_hall2;
	public static Texture trible_hall3;

	// //////////////////////////////////////////////////
	// Soldiers
	// //////////////////////////////////////////////////
	
	
	//sprite
	public static Texture npc_trible_sprite_fight;
	/**
	 * Only the fight sheet of this unit has level variants, so getTribleArmyLevel1 returns the
	 * same hurt and walk textures whatever the level.
	 */
	public static Texture npc_trible_sprite_hurt;
	public static Texture npc_trible_sprite_walk;
	public static Texture npc_trible_sprite_fight_2;
	public static Texture npc_trible_sprite_fight_3;
	//pumpkin
	public static Texture npc_trible_pumpkin_fight;
	/**
	 * The pumpkin unit has three variants for each of fight, hurt and walk, and
	 * getTribleArmyLevel2 picks among them by level.
	 */
	public static Texture npc_trible_pumpkin_hurt;
	public static Texture npc_trible_pumpkin_walk;
	public static Texture npc_trible_pumpkin_fight_2;
	public static Texture npc_trible_pumpkin_hurt_2;
	public static Texture npc_trible_pumpkin_walk_2;
	public static Texture npc_trible_pumpkin_fight_3;
	public static Texture npc_trible_pumpkin_hurt_3;
	public static Texture npc_trible_pumpkin_walk_3;
	//cowboy
	public static Texture npc_trible_cowboy_fight;
	/**
	 * Cowboy fight sheets are loaded with grid arguments 1,4, 1,5 and 1,6 per tier, while hurt and
	 * walk use an N,1 layout.
	 */
	public static Texture npc_trible_cowboy_hurt;
	public static Texture npc_trible_cowboy_walk;
	public static Texture npc_trible_cowboy_fight_2;
	public static Texture npc_trible_cowboy_hurt_2;
	public static Texture npc_trible_cowboy_walk_2;
	public static Texture npc_trible_cowboy_fight_3;
	public static Texture npc_trible_cowboy_hurt_3;
	public static Texture npc_trible_cowboy_walk_3;
	
	//rage
	public static Texture npc_trible_rage_fight;
	/**
	 * Like the sprite unit, rage has level variants only for fighting; hurt and walk are shared by
	 * all levels.
	 */
	public static Texture npc_trible_rage_hurt;
	public static Texture npc_trible_rage_walk;
	public static Texture npc_trible_rage_fight_2;
	public static Texture npc_trible_rage_fight_3;
	//pumpkin_boy
	public static Texture npc_trible_pumpkinboy_fight;
	/**
	 * Pumpkinboy walk sheets change grid between tiers: the base walk uses 4,1 but walk_2 and
	 * walk_3 use 3,1.
	 */
	public static Texture npc_trible_pumpkinboy_hurt;
	public static Texture npc_trible_pumpkinboy_walk;
	public static Texture npc_trible_pumpkinboy_fight_2;
	public static Texture npc_trible_pumpkinboy_hurt_2;
	public static Texture npc_trible_pumpkinboy_walk_2;
	public static Texture npc_trible_pumpkinboy_fight_3;
	public static Texture npc_trible_pumpkinboy_hurt_3;
	public static Texture npc_trible_pumpkinboy_walk_3;
	//freddie
	public static Texture npc_trible_freddie_walk;
	/**
	 * Freddie has the most walk tiles of the trible units, 8,1 in every tier, against 7,1 for
	 * fight and 4,1 for hurt.
	 */
	public static Texture npc_trible_freddie_walk_2;
	public static Texture npc_trible_freddie_walk_3;
	
	public static Texture npc_trible_freddie_fight;
	public static Texture npc_trible_freddie_fight_2;
	public static Texture npc_trible_freddie_fight_3;
	public static Texture npc_trible_freddie_hurt;
	public static Texture npc_trible_freddie_hurt_2;
	public static Texture npc_trible_freddie_hurt_3;
	//jelly
	public static Texture npc_trible_jelly_fight;
	/**
	 * Jelly has no hurt_3 or walk_3 field, so getTribleArmyLevel7 keeps returning the _2 sheets
	 * for hurt and walk at level 10.
	 */
	public static Texture npc_trible_jelly_hurt;
	public static Texture npc_trible_jelly_walk;
	public static Texture npc_trible_jelly_fight_2;
	public static Texture npc_trible_jelly_hurt_2;
	public static Texture npc_trible_jelly_walk_2;
	public static Texture npc_trible_jelly_fight_3;
	//lucifer
	public static Texture npc_trible_lucifer_fight;
	/**
	 * Lucifer fight sheets use grid arguments 4,2 in all three tiers; hurt and walk use 4,1 and
	 * 6,1.
	 */
	public static Texture npc_trible_lucifer_hurt;
	public static Texture npc_trible_lucifer_walk;
	public static Texture npc_trible_lucifer_fight_2;
	public static Texture npc_trible_lucifer_hurt_2;
	public static Texture npc_trible_lucifer_walk_2;
	public static Texture npc_trible_lucifer_fight_3;
	public static Texture npc_trible_lucifer_hurt_3;
	public static Texture npc_trible_lucifer_walk_3;
	//wizard
	public static Texture npc_trible_wizard_fight;
	/**
	 * Wizard has level variants only for fighting, with fight sheets in a 5,2 grid.
	 */
	public static Texture npc_trible_wizard_hurt;
	public static Texture npc_trible_wizard_walk;
	public static Texture npc_trible_wizard_fight_2;
	public static Texture npc_trible_wizard_fight_3;
	//caesar
	public static Texture npc_trible_caesar_fight;
	/**
	 * Caesar has one texture per action and getTribleArmyLevel10 ignores the level entirely.
	 */
	public static Texture npc_trible_caesar_hurt;
	public static Texture npc_trible_caesar_walk;
	
	
	
	// //////////////////////////////////////////////////
	// Union army
	// //////////////////////////////////////////////////
	//jason
	public static Texture npc_union_jason_fight;
	/**
	 * Jason has three tiers for fight, hurt and walk; the fight tiers switch grid from 1,4 to 4,1
	 * and back to 1,4.
	 */
	public static Texture npc_union_jason_hurt;
	public static Texture npc_union_jason_walk;
	public static Texture npc_union_jason_fight_2;
	public static Texture npc_union_jason_hurt_2;
	public static Texture npc_union_jason_walk_2;
	public static Texture npc_union_jason_fight_3;
	public static Texture npc_union_jason_hurt_3;
	public static Texture npc_union_jason_walk_3;
	//bond
	public static Texture npc_union_bond_fight;
	/**
	 * Bond's three tiers keep the same grid per action, 8,1 for fight and 4,1 for hurt and walk.
	 */
	public static Texture npc_union_bond_hurt;
	public static Texture npc_union_bond_walk;
	public static Texture npc_union_bond_fight_2;
	public static Texture npc_union_bond_hurt_2;
	public static Texture npc_union_bond_walk_2;
	public static Texture npc_union_bond_fight_3;
	public static Texture npc_union_bond_hurt_3;
	public static Texture npc_union_bond_walk_3;
	//gangster
	
	public static Texture npc_union_gangster_fight;
	/**
	 * The gangster fields are loaded from the ganster folder, and each fight tier has a different
	 * grid: 9,1, 5,2 and 2,1.
	 */
	public static Texture npc_union_gangster_hurt;
	public static Texture npc_union_gangster_walk;
	public static Texture npc_union_gangster_fight_2;
	public static Texture npc_union_gangster_hurt_2;
	public static Texture npc_union_gangster_walk_2;
	public static Texture npc_union_gangster_fight_3;
	public static Texture npc_union_gangster_hurt_3;
	public static Texture npc_union_gangster_walk_3;
	//jack
	public static Texture npc_union_jack_fight;
	/**
	 * Jack's fight sheets use grid arguments 1,5 in every tier, while hurt and walk use 4,1.
	 */
	public static Texture npc_union_jack_hurt;
	public static Texture npc_union_jack_walk;
	public static Texture npc_union_jack_fight_2;
	public static Texture npc_union_jack_hurt_2;
	public static Texture npc_union_jack_walk_2;
	public static Texture npc_union_jack_fight_3;
	public static Texture npc_union_jack_hurt_3;
	public static Texture npc_union_jack_walk_3;
	//ryan
	public static Texture npc_union_ryan_fight;
	/**
	 * Ryan has fight and walk fields only, which is why getUnionArmyLevel5 sends every
	 * non-fighting action to a walk texture.
	 */
	public static Texture npc_union_ryan_walk;
	public static Texture npc_union_ryan_fight_2;
	public static Texture npc_union_ryan_walk_2;
	public static Texture npc_union_ryan_fight_3;
	public static Texture npc_union_ryan_walk_3;
	//edward
	public static Texture npc_union_edward_prepare;
	/**
	 * Edward adds prepare sheets, returned for STATUS_READY; prepare and hurt have two tiers,
	 * fight has three.
	 */
	public static Texture npc_union_edward_fight;
	public static Texture npc_union_edward_hurt;
	public static Texture npc_union_edward_walk;
	public static Texture npc_union_edward_prepare_2;
	public static Texture npc_union_edward_fight_2;
	public static Texture npc_union_edward_hurt_2;
	public static Texture npc_union_edward_walk_2;
	public static Texture npc_union_edward_fight_3;
	//firespitter
	public static Texture npc_union_firespitter_prepare;
	/**
	 * Firespitter has level variants only for fight; prepare, hurt and walk are single textures
	 * used at every level.
	 */
	public static Texture npc_union_firespitter_fight;
	public static Texture npc_union_firespitter_hurt;
	public static Texture npc_union_firespitter_walk;
	public static Texture npc_union_firespitter_fight_2;
	public static Texture npc_union_firespitter_fight_3;
	//superman
	public static Texture npc_union_superman_walk_suiton;
	
	/**
	 * Superman has no level variants; STATUS_READY and STATUS_CALLED both map to the transform
	 * texture and walking uses walk_suiton.
	 */
	public static Texture npc_union_superman_fight;
	public static Texture npc_union_superman_hurt;
	public static Texture npc_union_superman_transform;
	// //////////////////////////////////////////////////
	// ICONS
	// //////////////////////////////////////////////////
	public static Texture logo_mask;
	/**
	 * Logo fields are suffixed by tier, where the unsuffixed name is usually tier one;
	 * logo_mana_max1, logo_bond1 and logo_power1 instead carry an explicit 1.
	 */
	public static Texture logo_aim;
	public static Texture logo_aim3;
	public static Texture logo_aim2;
	public static Texture logo_castle_hp2;
	public static Texture logo_castle_hp3;
	public static Texture logo_castle_hp;
	public static Texture logo_speed;
	public static Texture logo_speed2;
	public static Texture logo_speed3;
	public static Texture logo_speed_of_mana;
	public static Texture logo_speed_of_mana2;
	public static Texture logo_speed_of_mana3;
	public static Texture logo_mana_max1;
	public static Texture logo_mana_max2;
	public static Texture logo_mana_max3;
	public static Texture logo_jack;
	public static Texture logo_jack2;
	public static Texture logo_jack3;
	public static Texture logo_ryan;
	public static Texture logo_ryan2;
	public static Texture logo_ryan3;
	public static Texture logo_kick_ass;
	public static Texture logo_kick_ass2;
	public static Texture logo_kick_ass3;
	public static Texture logo_bond1;
	public static Texture logo_bond2;
	public static Texture logo_bond3;
	public static Texture logo_edward;
	public static Texture logo_edward2;
	public static Texture logo_edward3;
	public static Texture logo_superman;
	public static Texture logo_superman2;
	public static Texture logo_superman3;
	public static Texture logo_jason;
	public static Texture logo_jason2;
	public static Texture logo_jason3;
	/**
	 * The t800 logos are what getSoldirLogo returns for index 3.
	 */
	public static Texture logo_t800;
	public static Texture logo_t8002;
	public static Texture logo_t8003;
	public static Texture logo_cooltime;
	public static Texture logo_cooltime2;
	public static Texture logo_cooltime3;
	public static Texture logo_gold;
	public static Texture logo_gold2;
	public static Texture logo_gold3;
	public static Texture logo_power3;
	public static Texture logo_power2;
	public static Texture logo_power1;

	// //////////////////////////////////////////////////
	// EFFECTS
	// //////////////////////////////////////////////////
	public static Texture snowball;
	/**
	 * The critical blood sheets are loaded with grid arguments 8,1 and the slight ones with 6,1,
	 * each in a left and a right version.
	 */
	public static Texture bleeding_critical_left_texture;
	public static Texture bleeding_critical_right_texture;
	public static Texture bleeding_slight_left_texture;
	public static Texture bleeding_slight_right_texture;

	/**
	 * Laserbeam is a single image, unlike the fireline (3,1) and blowup (4,2) sheets below it.
	 */
	public static Texture effect_laserbeam;

	public static Texture effect_fireline;

	public static Texture effect_blowup;

	/**
	 * Loaded from effect/lens_ray.png, so the field name and the file name differ.
	 */
	public static Texture effect_flash;

	/**
	 * Creates only the three loading-screen textures, so they can exist before load runs; load
	 * does not call this method, so both must run for the full set. Each call builds new Texture
	 * objects and replaces whatever the fields held.
	 */
	public static void loadMain(float wratio, float hratio) {
		// The loading point uses grid arguments 2,1 while game_main_loading below uses 1,2, so the
		// two sheets are split along different axes.
		game_main_loading_point = new Texture("main/loading_point.png", 2, 1,
				wratio, hratio);
		game_main_loading = new Texture("main/loading.png", 1, 2, wratio, hratio);
		game_main_bg_loadinga = new Texture("main/bg_loadinga.png", wratio,
				hratio);
	}

	/**
	 * Creates every remaining texture: stage and element images inline, then the helpers for
	 * trible units, union units, logos, options, settings, effects and buttons. Each helper writes
	 * its own fields, so none reads a value another sets. A second call replaces each reference
	 * with a new Texture and frees nothing here.
	 */
	public static void load(float wratio, float hratio) {

		// STAGES
		game_background_lawn_left = new Texture("bg_lawn_left.png", wratio,
				hratio);
		game_background_lawn_right = new Texture("bg_lawn_right.png", wratio,
				hratio);

		game_background_mountain_left = new Texture("bg_mountain_left.png",
				wratio, hratio);
		game_background_mountain_right = new Texture("bg_mountain_right.png",
				wratio, hratio);
		game_bottom_background_left = new Texture("bottom_bg_left.png", wratio,
				hratio);
		game_bottom_background_right = new Texture("bottom_bg_right.png",
				wratio, hratio);
		// The middle strip is the one RepeatTexture; it takes the same path-and-ratio arguments as
		// the plain textures around it.
		game_bottom_background_middle = new RepeatTexture(
				"bottom_bg_middle.png", wratio, hratio);
		// Both booster sheets use grid arguments 3,1 while the wood variant two statements later
		// is a single image.
		game_mana_booster = new Texture("mana_booster.png", 3, 1, wratio,
				hratio);
		game_mana_booster_fire = new Texture("mana_booster_fire.png", 3, 1,
				wratio, hratio);
		game_mana_booster_wood = new Texture("mana_booster_wood.png", wratio,
				hratio);

		game_element_moon = new Texture("moon.png", wratio, hratio);
		game_element_cloud1 = new Texture("cloud1.png", wratio, hratio);
		game_element_cloud2 = new Texture("cloud2.png", wratio, hratio);

		// The three fire-bow variants all use grid arguments 2,1; their paths differ only in the s
		// suffixes and one spelling.
		game_element_fire_bow = new Texture("attack_fire_s.png", 2, 1, wratio,
				hratio);
		game_element_fire_bow_2 = new Texture("attach_fire_ss.png", 2, 1,
				wratio, hratio);
		game_element_fire_bow_3 = new Texture("attack_fire_sss.png", 2, 1,
				wratio, hratio);

		// The crater is the widest element sheet, with grid arguments 5,1.
		game_element_fire_crater = new Texture("crater.png", 5, 1, wratio,
				hratio);
		game_element_anchor = new Texture("anchor.png", wratio, hratio);
		game_element_rudder = new Texture("rudder.png", wratio, hratio);
		game_element_fire_controller = new Texture("controller_fire.png",
				wratio, hratio);
		game_element_fire_stop = new Texture("controller_firestop.png", wratio,
				hratio);
		game_element_pause = new Texture("pause.png", wratio, hratio);

		game_main_gold = new Texture("game_scene_gold.png", wratio, hratio);
		game_main_mana = new Texture("game_scene_mana.png", wratio, hratio);

		// The union halls are three single images; only the door below is a 2,1 sheet.
		union_hall1 = new Texture("union_hall_1.png", wratio, hratio);
		union_hall2 = new Texture("union_hall_2.png", wratio, hratio);
		union_hall3 = new Texture("union_hall_3.png", wratio, hratio);
		union_hall_door = new Texture("union_hall_door.png", 2, 1, wratio,
				hratio);
		union_chimney = new Texture("chimney.png", wratio, hratio);

		trible_hall1 = new Texture("trible_hall_1.png", wratio, hratio);
		trible_hall2 = new Texture("trible_hall_2.png", wratio, hratio);
		trible_hall3 = new Texture("trible_hall_3.png", wratio, hratio);

		game_lose_anger = new Texture("lose_anger.png", wratio, hratio);

		// Loaded here rather than in loadMain, so it stays null on a loading screen drawn before
		// load runs.
		game_main_bg_loadingb = new Texture("main/bg_loadingb.png", wratio,
				hratio);
		game_stage_background = new Texture("level.png", wratio, hratio);

		game_tutorial = new Texture("tutorial.png", wratio, hratio);
		// ///////////////////////////////////////////////

		loadTribleTextures(wratio, hratio);

		// ///////////////////////////////////////////////

		loadUnionTextures(wratio, hratio);

		// ///////////////////////////////////////////////

		loadLogoTextures(wratio, hratio);
		// Options precede settings, effects and buttons; because each helper assigns distinct
		// fields, their order does not change the resulting textures.
		loadOptions(wratio, hratio);
		loadSettings(wratio, hratio);

		loadEffect(wratio, hratio);

		loadButtons(wratio, hratio);

	}

	/**
	 * Fills the snowball, blood and effect fields; the blood sheets and effect sheets get grid
	 * arguments while snowball, laserbeam and flash are single images.
	 */
	private static final void loadEffect(float wratio, float hratio) {

		snowball = new Texture("snowball.png", wratio, hratio);

		// Critical blood uses 8,1 against 6,1 for slight blood, and each comes in left and right
		// files kept in separate fields.
		bleeding_critical_left_texture = new Texture(
				"effect/blood_critical_left.png", 8, 1, wratio, hratio);
		bleeding_critical_right_texture = new Texture(
				"effect/blood_critical_right.png", 8, 1, wratio, hratio);
		bleeding_slight_left_texture = new Texture(
				"effect/blood_slight_left.png", 6, 1, wratio, hratio);
		bleeding_slight_right_texture = new Texture(
				"effect/blood_slight_right.png", 6, 1, wratio, hratio);

		effect_laserbeam = new Texture("effect/laserbeam.png", wratio, hratio);

		effect_fireline = new Texture("effect/fireline.png", 3, 1, wratio,
				hratio);

		// Blowup is the only effect with a two-row grid argument, 4,2.
		effect_blowup = new Texture("effect/blowup.png", 4, 2, wratio,
				hratio);

		effect_flash = new Texture("effect/lens_ray.png", wratio, hratio);
	}

	/**
	 * Loads the button images and, with them, the main-folder dialog textures, so new-game, ok,
	 * cancel and exit images exist only after a full load.
	 */
	private static void loadButtons(float wratio, float hratio) {

		game_main_bt_options_vibrate = new Texture(
				"button/bt_options_vibrate.png", wratio, hratio);
		game_main_bt_home = new Texture("button/bt_home.png", wratio, hratio);
		game_main_bt_restart = new Texture("button/bt_restart.png", wratio,
				hratio);
		game_main_bt_options_sound = new Texture(
				"button/bt_options_sound.png", wratio, hratio);
		game_main_bt_options_music = new Texture(
				"button/bt_options_music.png", wratio, hratio);
		game_main_bt_options_specialfx = new Texture(
				"button/bt_options_specialfx.png", wratio, hratio);
		game_main_bt_battle = new Texture("button/bt_battle.png", wratio,
				hratio);
		game_main_bt_upgrade = new Texture("button/bt_upgrade.png", wratio,
				hratio);
		game_main_bt_continue = new Texture("button/bt_continue.png", wratio,
				hratio);
		game_main_bt_newgame = new Texture("button/bt_newgame.png", wratio,
				hratio);
		game_main_bt_options = new Texture("button/bt_options.png", wratio,
				hratio);
		// The dialog background and its ok, cancel and exit images live in the main folder
		// although they are created here.
		game_main_newgamedia_bg = new Texture("main/newgamedia_bg.png", wratio,
				hratio);
		game_main_okbt = new Texture("main/okbt.png", wratio, hratio);
		game_main_cancelbt = new Texture("main/cancelbt.png", wratio, hratio);
		game_main_exit = new Texture("main/exit.png", wratio, hratio);

	}

	/**
	 * Fills the eleven options-screen textures, all single images with no grid arguments.
	 */
	private static void loadOptions(float wratio, float hratio) {
		option_bg = new Texture("options/option_bg.png", wratio, hratio);
		option_green_paper_gold = new Texture(
				"options/option_green_paper_gold.png", wratio, hratio);
		option_need_gold = new Texture("options/option_need_gold.png", wratio,
				hratio);
		option_lv = new Texture("options/option_lv.png", wratio, hratio);
		option_line = new Texture("options/option_line.png", wratio, hratio);
		option_side_paper = new Texture("options/option_side_paper.png",
				wratio, hratio);
		option_select = new Texture("options/option_select.png", wratio,
				hratio);
		option_mana = new Texture("options/option_mana.png", wratio, hratio);
		option_green_paper = new Texture("options/option_green_paper.png",
				wratio, hratio);
		option_discription = new Texture("options/option_discription.png",
				wratio, hratio);
		option_arrow = new Texture("options/option_arrow.png", wratio, hratio);

	}

	/**
	 * Fills the four settings textures; on and off buttons are separate images rather than one
	 * two-tile sheet.
	 */
	private static void loadSettings(float wratio, float hratio) {
		game_option_bt_on = new Texture("settings/bt_on.png", wratio, hratio);
		game_option_bg_options = new Texture("settings/bg_options.png", wratio,
				hratio);
		game_option_bt_off = new Texture("settings/bt_off.png", wratio, hratio);
		game_option_bt_done = new Texture("settings/bt_done.png", wratio,
				hratio);

	}

	// ///////////////////////////////////////////
	// LOAD TRIBLE
	// ///////////////////////////////////////////
	private static void loadTribleTextures(float wratio, float hratio) {
		// Runs one helper per trible unit; each writes only its own unit's fields, so a helper can
		// be removed or reordered without touching the others.
		loadspirit(wratio,hratio);
		loadpumpkin(wratio,hratio);
		loadcowboy(wratio,hratio);
		loadrageguy(wratio,hratio);
		loadpumpkinboy(wratio,hratio);
		loadfreddie(wratio,hratio);
		loadjelly(wratio,hratio);
		loadlucifer(wratio,hratio);
		loadwizard(wratio,hratio);
		loadcaesar(wratio,hratio);
	}
	/**
	 * Fills the sprite fields from the spirit folder; the three fight tiers share grid 6,1 and
	 * only one hurt and one walk sheet exist.
	 */
	private static void loadspirit(float wratio, float hratio) {
		npc_trible_sprite_fight = new Texture("spirit/npc_trible_sprite_fight.png",6, 1, wratio, hratio);
		npc_trible_sprite_hurt = new Texture("spirit/npc_trible_sprite_hurt.png",4, 1, wratio, hratio);
		npc_trible_sprite_walk = new Texture("spirit/npc_trible_sprite_walk.png",4, 1, wratio, hratio);
		npc_trible_sprite_fight_2 = new Texture("spirit/npc_trible_sprite_fight_2.png",6, 1,wratio, hratio);
		npc_trible_sprite_fight_3 = new Texture("spirit/npc_trible_sprite_fight_3.png",6, 1,wratio, hratio);
	}
	private static void loadpumpkin(float wratio, float hratio) {
		// Every pumpkin tier keeps the same grids, 5,1 for fight and walk and 3,1 for hurt.
		npc_trible_pumpkin_fight = new Texture("pumpkin/npc_trible_pumpkin_fight.png",5, 1, wratio,hratio);
		npc_trible_pumpkin_hurt = new Texture("pumpkin/npc_trible_pumpkin_hurt.png",3, 1, wratio, hratio);
		npc_trible_pumpkin_walk = new Texture("pumpkin/npc_trible_pumpkin_walk.png",5, 1, wratio, hratio);
		npc_trible_pumpkin_fight_2 = new Texture("pumpkin/npc_trible_pumpkin_fight_2.png",5, 1, wratio, hratio);
		npc_trible_pumpkin_hurt_2 = new Texture("pumpkin/npc_trible_pumpkin_hurt_2.png",3, 1,wratio, hratio);
		npc_trible_pumpkin_walk_2 = new Texture("pumpkin/npc_trible_pumpkin_walk_2.png",5, 1, wratio, hratio);
		npc_trible_pumpkin_fight_3 = new Texture("pumpkin/npc_trible_pumpkin_fight_3.png",5, 1, wratio, hratio);
		npc_trible_pumpkin_hurt_3 = new Texture("pumpkin/npc_trible_pumpkin_hurt_3.png",3, 1,wratio, hratio);
		npc_trible_pumpkin_walk_3 = new Texture("pumpkin/npc_trible_pumpkin_walk_3.png",5, 1, wratio, hratio);
	}
	private static void loadcowboy(float wratio, float hratio) {
		// Cowboy fight tiers grow from 1,4 to 1,5 to 1,6, and the base walk uses 5,1 while walk_2
		// and walk_3 use 4,1.
		npc_trible_cowboy_fight = new Texture("cowboy/npc_trible_cowboy_fight.png",1, 4, wratio, hratio);
		npc_trible_cowboy_hurt = new Texture("cowboy/npc_trible_cowboy_hurt.png",4, 1, wratio, hratio);
		npc_trible_cowboy_walk = new Texture("cowboy/npc_trible_cowboy_walk.png",5, 1,wratio, hratio);
		npc_trible_cowboy_fight_2 = new Texture("cowboy/npc_trible_cowboy_fight_2.png",1, 5, wratio, hratio);
		npc_trible_cowboy_hurt_2 = new Texture("cowboy/npc_trible_cowboy_hurt_2.png",4, 1, wratio, hratio);
		npc_trible_cowboy_walk_2 = new Texture("cowboy/npc_trible_cowboy_walk_2.png",4, 1,wratio, hratio);
		npc_trible_cowboy_fight_3 = new Texture("cowboy/npc_trible_cowboy_fight_3.png",1, 6, wratio, hratio);
		npc_trible_cowboy_hurt_3 = new Texture("cowboy/npc_trible_cowboy_hurt_3.png",4, 1, wratio, hratio);
		npc_trible_cowboy_walk_3 = new Texture("cowboy/npc_trible_cowboy_walk_3.png",4, 1,wratio, hratio);
	}
	
	
	private static void loadrageguy(float wratio, float hratio) {
		
		// All three rage fight tiers use 5,1; hurt and walk are single 4,1 sheets.
		npc_trible_rage_fight = new Texture("rageguy/npc_trible_rage_fight.png",5, 1,wratio, hratio);
		npc_trible_rage_hurt = new Texture("rageguy/npc_trible_rage_hurt.png",4, 1,wratio, hratio);
		npc_trible_rage_walk = new Texture("rageguy/npc_trible_rage_walk.png",4, 1,wratio, hratio);
		npc_trible_rage_fight_2 = new Texture("rageguy/npc_trible_rage_fight_2.png",5, 1,wratio, hratio);
		npc_trible_rage_fight_3 = new Texture("rageguy/npc_trible_rage_fight_3.png",5, 1,wratio, hratio);
	}
	private static void loadpumpkinboy(float wratio, float hratio) {
		
		// Fight tiers use 8,1 and hurt tiers 4,1, but walk drops from 4,1 at the base to 3,1 for
		// walk_2 and walk_3.
		npc_trible_pumpkinboy_fight = new Texture("pumpkinboy/npc_trible_pumpkinboy_fight.png",8, 1,wratio, hratio);
		npc_trible_pumpkinboy_hurt = new Texture("pumpkinboy/npc_trible_pumpkinboy_hurt.png",4, 1,wratio, hratio);
		npc_trible_pumpkinboy_walk = new Texture("pumpkinboy/npc_trible_pumpkinboy_walk.png",4, 1,wratio, hratio);
		npc_trible_pumpkinboy_fight_2 = new Texture("pumpkinboy/npc_trible_pumpkinboy_fight_2.png",8, 1,wratio, hratio);
		npc_trible_pumpkinboy_hurt_2 = new Texture("pumpkinboy/npc_trible_pumpkinboy_hurt_2.png",4, 1,wratio, hratio);
		npc_trible_pumpkinboy_walk_2 = new Texture("pumpkinboy/npc_trible_pumpkinboy_walk_2.png",3, 1,wratio, hratio);
		npc_trible_pumpkinboy_fight_3 = new Texture("pumpkinboy/npc_trible_pumpkinboy_fight_3.png",8, 1,wratio, hratio);
		npc_trible_pumpkinboy_hurt_3 = new Texture("pumpkinboy/npc_trible_pumpkinboy_hurt_3.png",4, 1,wratio, hratio);
		npc_trible_pumpkinboy_walk_3 = new Texture("pumpkinboy/npc_trible_pumpkinboy_walk_3.png",3, 1,wratio, hratio);
		
	}
	private static void loadfreddie(float wratio, float hratio) {
		// All three freddie tiers share grids: fight 7,1, hurt 4,1 and walk 8,1.
		npc_trible_freddie_fight = new Texture("freddie/npc_trible_freddie_fight.png",7, 1,wratio, hratio);
		npc_trible_freddie_hurt = new Texture("freddie/npc_trible_freddie_hurt.png",4, 1,wratio, hratio);
		npc_trible_freddie_walk = new Texture("freddie/npc_trible_freddie_walk.png",8, 1,wratio, hratio);
		npc_trible_freddie_fight_2 = new Texture("freddie/npc_trible_freddie_fight_2.png",7, 1,wratio, hratio);
		npc_trible_freddie_hurt_2 = new Texture("freddie/npc_trible_freddie_hurt_2.png",4, 1,wratio, hratio);
		npc_trible_freddie_walk_2 = new Texture("freddie/npc_trible_freddie_walk_2.png",8, 1,wratio, hratio);
		npc_trible_freddie_fight_3 = new Texture("freddie/npc_trible_freddie_fight_3.png",7, 1,wratio, hratio);
		npc_trible_freddie_hurt_3 = new Texture("freddie/npc_trible_freddie_hurt_3.png",4, 1,wratio, hratio);
		npc_trible_freddie_walk_3 = new Texture("freddie/npc_trible_freddie_walk_3.png",8, 1,wratio, hratio);
		
	}
	private static void loadjelly(float wratio, float hratio) {
		// Loads two tiers of hurt and walk and three of fight, matching the fields jelly declares.
		npc_trible_jelly_fight = new Texture("jelly/npc_trible_jelly_fight.png",6, 1,wratio, hratio);
		npc_trible_jelly_hurt = new Texture("jelly/npc_trible_jelly_hurt.png",4, 1,wratio, hratio);
		npc_trible_jelly_walk = new Texture("jelly/npc_trible_jelly_walk.png",4, 1,wratio, hratio);
		npc_trible_jelly_fight_2 = new Texture("jelly/npc_trible_jelly_fight_2.png",6, 1,wratio, hratio);
		npc_trible_jelly_walk_2 = new Texture("jelly/npc_trible_jelly_walk_2.png",4, 1,wratio, hratio);
		npc_trible_jelly_hurt_2 = new Texture("jelly/npc_trible_jelly_hurt_2.png",4, 1,wratio, hratio);
		npc_trible_jelly_fight_3 = new Texture("jelly/npc_trible_jelly_fight_3.png",6, 1,wratio, hratio);
	}
	private static void loadlucifer(float wratio, float hratio) {

		// Lucifer fight tiers use 4,2 in every tier, with hurt at 4,1 and walk at 6,1.
		npc_trible_lucifer_fight = new Texture("lucifer/npc_trible_lucifer_fight.png",4, 2,wratio, hratio);
		npc_trible_lucifer_hurt = new Texture("lucifer/npc_trible_lucifer_hurt.png",4, 1,wratio, hratio);
		npc_trible_lucifer_walk = new Texture("lucifer/npc_trible_lucifer_walk.png",6, 1,wratio, hratio);
		npc_trible_lucifer_fight_2 = new Texture("lucifer/npc_trible_lucifer_fight_2.png",4, 2,wratio, hratio);
		npc_trible_lucifer_hurt_2 = new Texture("lucifer/npc_trible_lucifer_hurt_2.png",4, 1,wratio, hratio);
		npc_trible_lucifer_walk_2 = new Texture("lucifer/npc_trible_lucifer_walk_2.png",6, 1,wratio, hratio);
		npc_trible_lucifer_fight_3 = new Texture("lucifer/npc_trible_lucifer_fight_3.png",4, 2,wratio, hratio);
		npc_trible_lucifer_hurt_3 = new Texture("lucifer/npc_trible_lucifer_hurt_3.png",4, 1,wratio, hratio);
		npc_trible_lucifer_walk_3 = new Texture("lucifer/npc_trible_lucifer_walk_3.png",6, 1,wratio, hratio);
		
		
	}
	private static void loadwizard(float wratio, float hratio) {
		// Wizard fight sheets use 5,2; hurt is 3,1 and walk 4,1, each used at all levels.
		npc_trible_wizard_fight = new Texture("wizard/npc_trible_wizard_fight.png",5, 2,wratio, hratio);
		npc_trible_wizard_hurt = new Texture("wizard/npc_trible_wizard_hurt.png",3, 1,wratio, hratio);
		npc_trible_wizard_walk = new Texture("wizard/npc_trible_wizard_walk.png",4, 1,wratio, hratio);
		npc_trible_wizard_fight_2 = new Texture("wizard/npc_trible_wizard_fight_2.png",5, 2,wratio, hratio);
		npc_trible_wizard_fight_3 = new Texture("wizard/npc_trible_wizard_fight_3.png",5, 2,wratio, hratio);
	
		
	}
	private static void loadcaesar(float wratio, float hratio) {
		// Caesar's fight sheet is the only 3,3 grid here, and its walk uses 4,2.
		npc_trible_caesar_fight = new Texture("caesar/npc_trible_caesar_fight.png",3, 3,wratio, hratio);
		npc_trible_caesar_hurt = new Texture("caesar/npc_trible_caesar_hurt.png",4, 1,wratio, hratio);
		npc_trible_caesar_walk = new Texture("caesar/npc_trible_caesar_walk.png",4, 2,wratio, hratio);
		
	}
	// ///////////////////////////////////////////
	// LOAD UNION
	// ///////////////////////////////////////////
	private static void loadUnionTextures(float wratio, float hratio) {
		// One helper per union unit, in the same order as getSoldierTexture's cases 1 to 8.
		loadjason(wratio,hratio);
		loadbond(wratio,hratio);
		loadganster(wratio,hratio);
		loadjack(wratio,hratio);
		loadryan(wratio,hratio);
		loadedward(wratio,hratio);
		loadfirespitter(wratio,hratio);
		loadsuperman(wratio,hratio);
	}
	/**
	 * Jason fight tiers alternate grids: 1,4 for the base and tier three, 4,1 for tier two.
	 */
	private static void loadjason(float wratio, float hratio) {
		//jason
		npc_union_jason_fight = new Texture("jason/npc_union_jason_fight.png",1, 4,wratio, hratio);
		npc_union_jason_hurt = new Texture("jason/npc_union_jason_hurt.png",3, 1,wratio, hratio);
		npc_union_jason_walk = new Texture("jason/npc_union_jason_walk.png",4, 1,wratio, hratio);
		npc_union_jason_fight_2 = new Texture("jason/npc_union_jason_fight_2.png",4, 1,wratio, hratio);
		npc_union_jason_hurt_2 = new Texture("jason/npc_union_jason_hurt_2.png",3, 1,wratio, hratio);
		npc_union_jason_walk_2 = new Texture("jason/npc_union_jason_walk_2.png",4, 1,wratio, hratio);
		npc_union_jason_fight_3 = new Texture("jason/npc_union_jason_fight_3.png",1, 4,wratio, hratio);
		npc_union_jason_hurt_3 = new Texture("jason/npc_union_jason_hurt_3.png",3, 1,wratio, hratio);
		npc_union_jason_walk_3 = new Texture("jason/npc_union_jason_walk_3.png",4, 1,wratio, hratio);
	}
	private static void loadbond(float wratio, float hratio) {
		//bond
		npc_union_bond_fight = new Texture("bond/npc_union_bond_fight.png",8, 1,wratio, hratio);
		npc_union_bond_hurt = new Texture("bond/npc_union_bond_hurt.png",4, 1,wratio, hratio);
		npc_union_bond_walk = new Texture("bond/npc_union_bond_walk.png",4, 1,wratio, hratio);
		npc_union_bond_fight_2 = new Texture("bond/npc_union_bond_fight_2.png",8, 1,wratio, hratio);
		npc_union_bond_hurt_2 = new Texture("bond/npc_union_bond_hurt_2.png",4, 1,wratio, hratio);
		npc_union_bond_walk_2 = new Texture("bond/npc_union_bond_walk_2.png",4, 1,wratio, hratio);
		npc_union_bond_fight_3 = new Texture("bond/npc_union_bond_fight_3.png",8, 1,wratio, hratio);
		npc_union_bond_hurt_3 = new Texture("bond/npc_union_bond_hurt_3.png",4, 1,wratio, hratio);
		npc_union_bond_walk_3 = new Texture("bond/npc_union_bond_walk_3.png",4, 1,wratio, hratio);
	}
	private static void loadganster(float wratio, float hratio) {
		//gangster
		npc_union_gangster_fight = new Texture("ganster/npc_union_gangster_fight.png",9, 1,wratio, hratio);
		npc_union_gangster_hurt = new Texture("ganster/npc_union_gangster_hurt.png",4, 1,wratio, hratio);
		npc_union_gangster_walk = new Texture("ganster/npc_union_gangster_walk.png",4, 1,wratio, hratio);
		npc_union_gangster_fight_2 = new Texture("ganster/npc_union_gangster_fight_2.png",5, 2,wratio, hratio);
		npc_union_gangster_hurt_2 = new Texture("ganster/npc_union_gangster_hurt_2.png",4, 1,wratio, hratio);
		npc_union_gangster_walk_2 = new Texture("ganster/npc_union_gangster_walk_2.png",4, 1,wratio, hratio);
		npc_union_gangster_fight_3 = new Texture("ganster/npc_union_gangster_fight_3.png",2, 1,wratio, hratio);
		npc_union_gangster_hurt_3 = new Texture("ganster/npc_union_gangster_hurt_3.png",4, 1,wratio, hratio);
		npc_union_gangster_walk_3 = new Texture("ganster/npc_union_gangster_walk_3.png",3, 1,wratio, hratio);
	}
	private static void loadjack(float wratio, float hratio) {
		//jack
		npc_union_jack_fight = new Texture("jack/npc_union_jack_fight.png",1, 5,wratio, hratio);
		npc_union_jack_hurt = new Texture("jack/npc_union_jack_hurt.png",4, 1,wratio, hratio);
		npc_union_jack_walk = new Texture("jack/npc_union_jack_walk.png",4, 1,wratio, hratio);
		npc_union_jack_fight_2 = new Texture("jack/npc_union_jack_fight_2.png",1, 5,wratio, hratio);
		npc_union_jack_hurt_2 = new Texture("jack/npc_union_jack_hurt_2.png",4, 1,wratio, hratio);
		npc_union_jack_walk_2 = new Texture("jack/npc_union_jack_walk_2.png",4, 1,wratio, hratio);
		npc_union_jack_fight_3 = new Texture("jack/npc_union_jack_fight_3.png",1, 5,wratio, hratio);
		npc_union_jack_hurt_3 = new Texture("jack/npc_union_jack_hurt_3.png",4, 1,wratio, hratio);
		npc_union_jack_walk_3 = new Texture("jack/npc_union_jack_walk_3.png",4, 1,wratio, hratio);
	}
	private static void loadryan(float wratio, float hratio) {
		//ryan
		npc_union_ryan_fight = new Texture("ryan/npc_union_ryan_fight.png",4, 2,wratio, hratio);
		npc_union_ryan_walk = new Texture("ryan/npc_union_ryan_walk.png",4, 1,wratio, hratio);
		npc_union_ryan_fight_2 = new Texture("ryan/npc_union_ryan_fight_2.png",5, 2,wratio, hratio);
		npc_union_ryan_walk_2 = new Texture("ryan/npc_union_ryan_walk_2.png",4, 1,wratio, hratio);
		npc_union_ryan_fight_3 = new Texture("ryan/npc_union_ryan_fight_3.png",5, 2,wratio, hratio);
		npc_union_ryan_walk_3 = new Texture("ryan/npc_union_ryan_walk_3.png",4, 1,wratio, hratio);
	}
	private static void loadedward(float wratio, float hratio) {
		//edward
		npc_union_edward_prepare= new Texture("edward/npc_union_edward_prepare.png",6, 2,wratio, hratio);
		npc_union_edward_fight= new Texture("edward/npc_union_edward_fight.png",2, 1,wratio, hratio);
		npc_union_edward_hurt= new Texture("edward/npc_union_edward_hurt.png",1, 4,wratio, hratio);
		npc_union_edward_walk= new Texture("edward/npc_union_edward_walk.png",4, 1,wratio, hratio);
		npc_union_edward_prepare_2= new Texture("edward/npc_union_edward_prepare_2.png",4, 2,wratio, hratio);
		npc_union_edward_fight_2= new Texture("edward/npc_union_edward_fight_2.png",2, 1,wratio, hratio);
		npc_union_edward_hurt_2= new Texture("edward/npc_union_edward_hurt_2.png",4, 1,wratio, hratio);
		npc_union_edward_walk_2= new Texture("edward/npc_union_edward_walk_2.png",4, 1,wratio, hratio);
		npc_union_edward_fight_3= new Texture("edward/npc_union_edward_fight_3.png",6, 1,wratio, hratio);
	}
	private static void loadfirespitter(float wratio, float hratio) {
		//firespitter
		npc_union_firespitter_prepare= new Texture("firespitter/npc_union_firespitter_prepare.png",1, 7,wratio, hratio);
		npc_union_firespitter_fight= new Texture("firespitter/npc_union_firespitter_fight.png",2, 1,wratio, hratio);
		npc_union_firespitter_hurt= new Texture("firespitter/npc_union_firespitter_hurt.png",4, 1,wratio, hratio);
		npc_union_firespitter_walk = new Texture("firespitter/npc_union_firespitter_walk.png",1, 4,wratio, hratio);
		npc_union_firespitter_fight_2 = new Texture("firespitter/npc_union_firespitter_fight_2.png",2, 1,wratio, hratio);
		npc_union_firespitter_fight_3 = new Texture("firespitter/npc_union_firespitter_fight_3.png",2, 1,wratio, hratio);
	}
	private static void loadsuperman(float wratio, float hratio) {
		//superman
		npc_union_superman_transform = new Texture("superman/npc_union_superman_transform.png",4, 2,wratio, hratio);
		npc_union_superman_fight = new Texture("superman/npc_union_superman_fight.png",6, 1,wratio, hratio);
		npc_union_superman_hurt = new Texture("superman/npc_union_superman_hurt.png",4, 1,wratio, hratio);
		npc_union_superman_walk_suiton = new Texture("superman/npc_union_superman_walk_suiton.png",4, 1,wratio, hratio);
	}

	private static void loadLogoTextures(float wratio, float hratio) {
		// Fills every logo field, starting with logo_mask; all are single images with no grid
		// arguments.
		logo_mask = new Texture("logo/mask.png", wratio, hratio);
		// LOGOS-PROPERTIES
		logo_aim = new Texture("logo/logo_aim.png", wratio, hratio);
		logo_aim3 = new Texture("logo/logo_aim3.png", wratio, hratio);
		logo_aim2 = new Texture("logo/logo_aim2.png", wratio, hratio);
		logo_castle_hp2 = new Texture("logo/logo_castle_hp2.png", wratio,
				hratio);
		logo_castle_hp3 = new Texture("logo/logo_castle_hp3.png", wratio,
				hratio);
		logo_castle_hp = new Texture("logo/logo_castle_hp.png", wratio, hratio);
		logo_speed = new Texture("logo/logo_speed.png", wratio, hratio);
		logo_speed2 = new Texture("logo/logo_speed2.png", wratio, hratio);
		logo_speed3 = new Texture("logo/logo_speed3.png", wratio, hratio);
		logo_speed_of_mana = new Texture("logo/logo_speed_of_mana.png", wratio,
				hratio);
		logo_speed_of_mana2 = new Texture("logo/logo_speed_of_mana2.png",
				wratio, hratio);
		logo_speed_of_mana3 = new Texture("logo/logo_speed_of_mana3.png",
				wratio, hratio);
		logo_mana_max1 = new Texture("logo/logo_mana_max1.png", wratio, hratio);
		logo_mana_max2 = new Texture("logo/logo_mana_max2.png", wratio, hratio);
		logo_mana_max3 = new Texture("logo/logo_mana_max3.png", wratio, hratio);
		// jack
		logo_jack = new Texture("logo/logo_jack.png", wratio, hratio);
		logo_jack2 = new Texture("logo/logo_jack2.png", wratio, hratio);
		logo_jack3 = new Texture("logo/logo_jack3.png", wratio, hratio);
		// ryan
		logo_ryan = new Texture("logo/logo_ryan.png", wratio, hratio);
		logo_ryan2 = new Texture("logo/logo_ryan2.png", wratio, hratio);
		logo_ryan3 = new Texture("logo/logo_ryan3.png", wratio, hratio);
		// bond
		logo_bond3 = new Texture("logo/logo_bond3.png", wratio, hratio);
		// Bond's tier-one logo is loaded further down as logo_bond1, after the other units' logos.
		logo_bond2 = new Texture("logo/logo_bond2.png", wratio, hratio);
		// JASON
		logo_jason = new Texture("logo/logo_jason.png", wratio, hratio);
		logo_jason2 = new Texture("logo/logo_jason2.png", wratio, hratio);
		logo_jason3 = new Texture("logo/logo_jason3.png", wratio, hratio);
		// t800
		logo_t8002 = new Texture("logo/logo_t8002.png", wratio, hratio);
		logo_t800 = new Texture("logo/logo_t800.png", wratio, hratio);
		logo_t8003 = new Texture("logo/logo_t8003.png", wratio, hratio);
		// edward
		logo_edward = new Texture("logo/logo_edward.png", wratio, hratio);
		logo_edward2 = new Texture("logo/logo_edward2.png", wratio, hratio);
		logo_edward3 = new Texture("logo/logo_edward3.png", wratio, hratio);
		// cooltime
		logo_cooltime = new Texture("logo/logo_cooltime.png", wratio, hratio);
		logo_cooltime2 = new Texture("logo/logo_cooltime2.png", wratio, hratio);
		logo_cooltime3 = new Texture("logo/logo_cooltime3.png", wratio, hratio);
		// superman
		logo_superman = new Texture("logo/logo_superman.png", wratio, hratio);
		logo_superman2 = new Texture("logo/logo_superman2.png", wratio, hratio);
		logo_superman3 = new Texture("logo/logo_superman3.png", wratio, hratio);

		// getSoldirLogo returns this for index 2 below level 6.
		logo_bond1 = new Texture("logo/logo_bond1.png", wratio, hratio);

		// ///////////////////////////////////////
		// elements

		logo_power1 = new Texture("logo/logo_power1.png", wratio, hratio);
		// The power logos are returned by getGameEmeletLogo for TYPE_BOW_DAMAGE.
		logo_power2 = new Texture("logo/logo_power2.png", wratio, hratio);
		logo_power3 = new Texture("logo/logo_power3.png", wratio, hratio);

		// The gold logos are returned by getGameEmeletLogo for TYPE_GOLD_PRODUCTIVE.
		logo_gold = new Texture("logo/logo_gold.png", wratio, hratio);
		logo_gold2 = new Texture("logo/logo_gold2.png", wratio, hratio);
		logo_gold3 = new Texture("logo/logo_gold3.png", wratio, hratio);

		// getSoldirLogo returns the kick_ass logos for index 7.
		logo_kick_ass = new Texture("logo/logo_kick_ass.png", wratio, hratio);
		logo_kick_ass2 = new Texture("logo/logo_kick_ass2.png", wratio, hratio);
		logo_kick_ass3 = new Texture("logo/logo_kick_ass3.png", wratio, hratio);

	}

	/**
	 * Asks GameConstants.isSoldier first and GameConstants.isElement second, so an index matching
	 * both gets a soldier logo; an index matching neither returns null.
	 */
	public static Texture getLogo(int index, int level) {
		Texture logo = null;
		if (GameConstants.isSoldier(index))
			logo = getSoldirLogo(index, level);

		else if (GameConstants.isElement(index))
			logo = getGameEmeletLogo(index, level);

		// Null when neither predicate matched, or when the chosen helper had no case for the
		// index.
		return logo;
	}

	/**
	 * Picks one of three logo tiers for soldier indexes 1 to 8: level 10 gives the third tier, 6
	 * to 9 the second, anything else the first. Level 5 therefore still shows the first tier,
	 * while the sprite selectors switch at 5; level 11 also falls back to the first tier.
	 */
	public static Texture getSoldirLogo(int index, int level) {
		Texture logo = null;

		// Indexes outside 1 to 8 match no case and return null; fields not yet loaded return null
		// too.
		switch (index) {

		// Example: index 1 at level 7 passes level > 5 && level < 10 and returns logo_jason2; at
		// level 10 it returns logo_jason3.
		case 1:
			if (level == 10)
				logo = logo_jason3;
			else if (level > 5 && level < 10)
				logo = logo_jason2;
			else
				logo = logo_jason;
			break;
		// Index 2's first tier is logo_bond1, not a bare logo_bond field.
		case 2:
			if (level == 10)
				logo = logo_bond3;
			else if (level > 5 && level < 10)
				logo = logo_bond2;
			else
				logo = logo_bond1;
			break;
		// Index 3 returns the t800 logos, though getSoldierTexture maps type 3 to gangster
		// sprites.
		case 3:
			if (level == 10)
				logo = logo_t8003;
			else if (level > 5 && level < 10)
				logo = logo_t8002;
			else
				logo = logo_t800;
			break;
		case 4:
			if (level == 10)
				logo = logo_jack3;
			else if (level > 5 && level < 10)
				logo = logo_jack2;
			else
				logo = logo_jack;
			break;
		case 5:
			if (level == 10)
				logo = logo_ryan3;
			else if (level > 5 && level < 10)
				logo = logo_ryan2;
			else
				logo = logo_ryan;
			break;
		case 6:
			if (level == 10)
				logo = logo_edward3;
			else if (level > 5 && level < 10)
				logo = logo_edward2;
			else
				logo = logo_edward;
			break;
		// Index 7 returns the kick_ass logos, though getSoldierTexture maps type 7 to firespitter
		// sprites.
		case 7:
			if (level == 10)
				logo = logo_kick_ass3;
			else if (level > 5 && level < 10)
				logo = logo_kick_ass2;
			else
				logo = logo_kick_ass;
			break;
		case 8:
			if (level == 10)
				logo = logo_superman3;
			else if (level > 5 && level < 10)
				logo = logo_superman2;
			else
				logo = logo_superman;
			break;

		}
		// Still null if the index missed every case or the chosen field has not been loaded.
		return logo;

	}

	/**
	 * Maps upgrade types to three-tier logos with two level scales: the two mana types reach the
	 * top tier only at exactly 8 and the middle tier from 4, and the others top out at exactly 5
	 * with the middle tier from 2.
	 */
	public static Texture getGameEmeletLogo(int index, int level) {
		Texture logo = null;

		switch (index) {

		// Example: level 8 gives logo_speed_of_mana3, level 5 gives logo_speed_of_mana2 and level
		// 3 gives the base; level 9 fails level == 8 and falls back to the middle tier.
		case GameConstants.TYPE_MANA_COOLTIME:
			if (level == 8)
				logo = logo_speed_of_mana3;
			else if (level >= 4)
				logo = logo_speed_of_mana2;
			else
				logo = logo_speed_of_mana;
			break;
		// Same 8 and 4 thresholds as the mana cooldown case, using the mana_max logos.
		case GameConstants.TYPE_MANA_CAPACITY:
			if (level == 8)
				logo = logo_mana_max3;
			else if (level >= 4)
				logo = logo_mana_max2;
			else
				logo = logo_mana_max1;
			break;
		// Level 5 gives logo_gold3, levels 2 to 4 logo_gold2, and 0 or 1 the base; level 6 fails
		// level == 5 and drops to logo_gold2.
		case GameConstants.TYPE_GOLD_PRODUCTIVE:
			if (level == 5)
				logo = logo_gold3;
			else if (level >= 2)
				logo = logo_gold2;
			else
				logo = logo_gold;
			break;
		// Unit cooldown uses the 5 and 2 thresholds with the cooltime logos.
		case GameConstants.TYPE_UNIT_COOLTIME:
			if (level == 5)
				logo = logo_cooltime3;
			else if (level >= 2)
				logo = logo_cooltime2;
			else
				logo = logo_cooltime;
			break;
		// TYPE_TOWER_UNION maps to the castle_hp logos on the 5 and 2 scale.
		case GameConstants.TYPE_TOWER_UNION:
			if (level == 5)
				logo = logo_castle_hp3;
			else if (level >= 2)
				logo = logo_castle_hp2;
			else
				logo = logo_castle_hp;
			break;
		// Bow damage uses the power logos; here the first tier is logo_power1.
		case GameConstants.TYPE_BOW_DAMAGE:
			if (level == 5)
				logo = logo_power3;
			else if (level >= 2)
				logo = logo_power2;
			else
				logo = logo_power1;
			break;

		// Bow velocity maps to the speed logos with the same 5 and 2 thresholds.
		case GameConstants.TYPE_BOW_VELOCITY:
			if (level == 5)
				logo = logo_speed3;
			else if (level >= 2)
				logo = logo_speed2;
			else
				logo = logo_speed;
			break;
		// Bow range maps to the aim logos; level 5 gives logo_aim3.
		case GameConstants.TYPE_BOW_RANGE:
			if (level == 5)
				logo = logo_aim3;
			else if (level >= 2)
				logo = logo_aim2;
			else
				logo = logo_aim;
			break;

		}
		// Any type without a case here yields null.
		return logo;

	}

	/**
	 * Dispatches on unit type to a per-unit selector that chooses by level and action: types 1 to
	 * 8 are union units and 11 to 20 trible units. Every other type, including 9 and 10, returns
	 * null.
	 */
	public static final Texture getSoldierTexture(int type, int level,
			int action) {
		Texture texture = null;
		// Each case simply delegates, so adding a unit means a new case here and a new selector
		// below.
		switch (type) { 
		// Union: jason, bond, gangster, jack, ryan, edward, firespitter, superman
		case 1:
			texture = getUnionArmyLevel1(level,action);
			break;
		case 2:
			texture = getUnionArmyLevel2(level,action);
			break;
		case 3:
			texture = getUnionArmyLevel3( level, action);
			break;
		case 4:
			texture = getUnionArmyLevel4( level, action);
			break;
		case 5:
			texture = getUnionArmyLevel5( level, action);
			break;
		case 6:
			texture = getUnionArmyLevel6( level, action);
			break;
		case 7:
			texture = getUnionArmyLevel7( level, action);
			break;
		case 8:
			texture = getUnionArmyLevel8( level, action);
			break;	
		// Trible: sprite, pumpkin, cowboy, rage, pumpkinboy, freddie, jelly, lucifer, wizard, caesar
		case 11:
			// Trible units start at 11, which leaves 9 and 10 without a case.
			texture = getTribleArmyLevel1(level,action);
			break;
		case 12:
			texture = getTribleArmyLevel2(level,action);
			break;
		case 13:
			texture = getTribleArmyLevel3(level,action);
			break;
		case 14:
			texture = getTribleArmyLevel4(level,action);
			break;
		case 15:
			texture = getTribleArmyLevel5(level,action);
			break;
		case 16:
			texture = getTribleArmyLevel6(level,action);
			break;
		case 17:
			texture = getTribleArmyLevel7(level,action);
			break;
		case 18:
			texture = getTribleArmyLevel8(level,action);
			break;
		case 19:
			texture = getTribleArmyLevel9(level,action);
			break;
		case 20:
			texture = getTribleArmyLevel10(level,action);
			break;
		}

		// May be null for an unlisted type or while the selected field is still unloaded.
		return texture;
	}

	/**
	 * Returns a tile number only for levels below 5; at level 5 and above every case leaves it at
	 * 0, as do types 19, 20 and any unlisted type.
	 */
	public static final int getSoldierAttackTile(int type, int level) {
		int attackTile = 0;

		switch (type) {
		case 1:
			// Example: type 1 at level 3 returns 3, while the same type at level 5 returns 0.
			if (level < 5)
				attackTile = 3;
			break;
		case 2:
			if (level < 5)
				attackTile = 4;
			break;
		// Type 3 uses tile 6 and type 2 tile 4; every other listed type uses 3.
		case 3:
			if (level < 5)
				attackTile = 6;
			break;
		case 4:
			if (level < 5)
				attackTile = 3;
			break;
		case 5:
			if (level < 5)
				attackTile = 3;
			break;
		case 6:
			if (level < 5)
				attackTile = 3;
			break;
		case 7:
			if (level < 5)
				attackTile = 3;
			break;
		case 8:
			if (level < 5)
				attackTile = 3;
			break;
		case 11:
			if (level < 5)
				attackTile = 3;
			break;
		case 12:
			if (level < 5)
				attackTile = 3;
			break;
		case 13:
			if (level < 5)
				attackTile = 3;
			break;
		case 14:
			if (level < 5)
				attackTile = 3;
			break;
		case 15:
			if (level < 5)
				attackTile = 3;
			break;
		case 16:
			if (level < 5)
				attackTile = 3;
			break;
		case 17:
			if (level < 5)
				attackTile = 3;
			break;
		case 18:
			if (level < 5)
				attackTile = 3;
			break;
		}

		// Callers get 0 both for high levels and for unknown types and cannot tell them apart.
		return attackTile;
	}

	// action codes: 1, 2, 8 walking (2 is also prepare-to-fight), 16 fight, 32 hurt
	private static final Texture getUnionArmyLevel1(int level, int action) {
		// Walk is preset so an action that matches no case still returns the base walk at any
		// level. The tiered branches return _3 only at exactly 10, _2 at 5 or above otherwise (so
		// 11 also gives _2), and the base sheet below 5.
		Texture selectedTexture = npc_union_jason_walk;
		switch(action) {
		// Example: level 5 gives npc_union_jason_fight_2, level 4 npc_union_jason_fight and level
		// 10 npc_union_jason_fight_3.
		case Soldier.STATUS_FIGHTING:
			if (level == 10)
				selectedTexture = npc_union_jason_fight_3;
			else if (level >= 5)
				selectedTexture = npc_union_jason_fight_2;
			else
				selectedTexture = npc_union_jason_fight;
		 break;
		case Soldier.STATUS_INJURING:
			if (level == 10)
				selectedTexture = npc_union_jason_hurt_3;
			else if (level >= 5)
				selectedTexture = npc_union_jason_hurt_2;
			else
				selectedTexture = npc_union_jason_hurt;
		 break;
		// STATUS_CALLED, STATUS_READY and STATUS_MOVING share the walk textures, so a called or
		// ready soldier animates as walking.
		case Soldier.STATUS_CALLED:
		case Soldier.STATUS_READY:
		case Soldier.STATUS_MOVING:
			if (level == 10)
				selectedTexture = npc_union_jason_walk_3;
			else if (level >= 5)
				selectedTexture = npc_union_jason_walk_2;
			else
				selectedTexture = npc_union_jason_walk;
		 break;
		}
		return selectedTexture;
	}
	private static final Texture getUnionArmyLevel2(int level, int action) {
		// Bond follows the same three-tier rules as Jason for fight, hurt and walk.
		Texture selectedTexture = npc_union_bond_walk;
		switch(action) {
		case Soldier.STATUS_FIGHTING:
			if (level == 10)
				selectedTexture = npc_union_bond_fight_3;
			else if (level >= 5)
				selectedTexture = npc_union_bond_fight_2;
			else
				selectedTexture = npc_union_bond_fight;
		 break;
		case Soldier.STATUS_INJURING:
			if (level == 10)
				selectedTexture = npc_union_bond_hurt_3;
			else if (level >= 5)
				selectedTexture = npc_union_bond_hurt_2;
			else
				selectedTexture = npc_union_bond_hurt;
		 break;
		case Soldier.STATUS_CALLED:
		case Soldier.STATUS_READY:
		case Soldier.STATUS_MOVING:
			if (level == 10)
				selectedTexture = npc_union_bond_walk_3;
			else if (level >= 5)
				selectedTexture = npc_union_bond_walk_2;
			else
				selectedTexture = npc_union_bond_walk;
		 break;
		}
		return selectedTexture;
	}
	private static final Texture getUnionArmyLevel3(int level, int action) {
		// Gangster uses the same tier rules, so level 10 returns the 2,1 fight_3 sheet.
		Texture selectedTexture = npc_union_gangster_walk;
		switch(action) {
		case Soldier.STATUS_FIGHTING:
			if (level == 10)
				selectedTexture = npc_union_gangster_fight_3;
			else if (level >= 5)
				selectedTexture = npc_union_gangster_fight_2;
			else
				selectedTexture = npc_union_gangster_fight;
		 break;
		case Soldier.STATUS_INJURING:
			if (level == 10)
				selectedTexture = npc_union_gangster_hurt_3;
			else if (level >= 5)
				selectedTexture = npc_union_gangster_hurt_2;
			else
				selectedTexture = npc_union_gangster_hurt;
		 break;
		case Soldier.STATUS_CALLED:
		case Soldier.STATUS_READY:
		case Soldier.STATUS_MOVING:
			if (level == 10)
				selectedTexture = npc_union_gangster_walk_3;
			else if (level >= 5)
				selectedTexture = npc_union_gangster_walk_2;
			else
				selectedTexture = npc_union_gangster_walk;
		 break;
		}
		return selectedTexture;
	}
	private static final Texture getUnionArmyLevel4(int level, int action) {
		// Jack also has three tiers for every action, selected as above.
		Texture selectedTexture = npc_union_jack_walk;
		switch(action) {
		case Soldier.STATUS_FIGHTING:
			if (level == 10)
				selectedTexture = npc_union_jack_fight_3;
			else if (level >= 5)
				selectedTexture = npc_union_jack_fight_2;
			else
				selectedTexture = npc_union_jack_fight;
		 break;
		case Soldier.STATUS_INJURING:
			if (level == 10)
				selectedTexture = npc_union_jack_hurt_3;
			else if (level >= 5)
				selectedTexture = npc_union_jack_hurt_2;
			else
				selectedTexture = npc_union_jack_hurt;
		 break;
		case Soldier.STATUS_CALLED:
		case Soldier.STATUS_READY:
		case Soldier.STATUS_MOVING:
			if (level == 10)
				selectedTexture = npc_union_jack_walk_3;
			else if (level >= 5)
				selectedTexture = npc_union_jack_walk_2;
			else
				selectedTexture = npc_union_jack_walk;
		 break;
		}
		return selectedTexture;
	}
	private static final Texture getUnionArmyLevel5(int level, int action) {
		// Only fighting is matched explicitly; the default branch gives all other actions the walk
		// tiers.
		Texture selectedTexture = npc_union_ryan_walk;
		switch(action) {
		case Soldier.STATUS_FIGHTING:
			if (level == 10)
				selectedTexture = npc_union_ryan_fight_3;
			else if (level >= 5)
				selectedTexture = npc_union_ryan_fight_2;
			else
				selectedTexture = npc_union_ryan_fight;
		 break;
		// Level 12 here returns npc_union_ryan_walk_2, because only exactly 10 reaches walk_3.
		default:
			// ryan has no hurt texture, every other action walks
			if (level == 10)
				selectedTexture = npc_union_ryan_walk_3;
			else if (level >= 5)
				selectedTexture = npc_union_ryan_walk_2;
			else
				selectedTexture = npc_union_ryan_walk;
		 break;
		}
		return selectedTexture;
	}
	private static final Texture getUnionArmyLevel6(int level, int action) {
		// Edward is the first union selector with a separate STATUS_READY branch, so a ready
		// soldier shows the prepare sheet instead of walking.
		Texture selectedTexture = npc_union_edward_walk;
		switch(action) {
		case Soldier.STATUS_FIGHTING:
			if (level == 10)
				selectedTexture = npc_union_edward_fight_3;
			else if (level >= 5)
				selectedTexture = npc_union_edward_fight_2;
			else
				selectedTexture = npc_union_edward_fight;
		 break;
		// Prepare has two tiers only, so level 10 returns npc_union_edward_prepare_2.
		case Soldier.STATUS_READY:
			if (level >= 5)
				selectedTexture = npc_union_edward_prepare_2;
			else
				selectedTexture = npc_union_edward_prepare;
		 break;
		// Hurt also stops at the second tier; levels 5 through 10 all return
		// npc_union_edward_hurt_2.
		case Soldier.STATUS_INJURING:
			if (level >= 5)
				selectedTexture = npc_union_edward_hurt_2;
			else
				selectedTexture = npc_union_edward_hurt;
		 break;
		// STATUS_READY is handled above, so only called and moving soldiers walk here.
		case Soldier.STATUS_CALLED:
		case Soldier.STATUS_MOVING:
			if (level >= 5)
				selectedTexture = npc_union_edward_walk_2;
			else
				selectedTexture = npc_union_edward_walk;
		 break;
		}
		return selectedTexture;
	}
	private static final Texture getUnionArmyLevel7(int level, int action) {
		// Only fighting depends on level; prepare, hurt and walk return one texture each.
		Texture selectedTexture = npc_union_firespitter_walk;
		switch(action) {
		case Soldier.STATUS_FIGHTING:
			if (level == 10)
				selectedTexture = npc_union_firespitter_fight_3;
			else if (level >= 5)
				selectedTexture = npc_union_firespitter_fight_2;
			else
				selectedTexture = npc_union_firespitter_fight;
		 break;
		// A ready firespitter shows the 1,7 prepare sheet whatever its level.
		case Soldier.STATUS_READY:
			selectedTexture = npc_union_firespitter_prepare;
		 break;
		case Soldier.STATUS_INJURING:
			selectedTexture = npc_union_firespitter_hurt;
		 break;
		case Soldier.STATUS_CALLED:
		case Soldier.STATUS_MOVING:
			selectedTexture = npc_union_firespitter_walk;
		 break;
		}
		return selectedTexture;
	}
	private static final Texture getUnionArmyLevel8(int level, int action) {
		// The level argument is never read; the result depends on the action alone.
		Texture selectedTexture = npc_union_superman_walk_suiton;
		switch(action) {
		case Soldier.STATUS_FIGHTING:
			selectedTexture = npc_union_superman_fight;
		 break;
		// STATUS_READY and STATUS_CALLED both return the transform sheet, so the unit shows it
		// before it walks.
		case Soldier.STATUS_READY:
			selectedTexture = npc_union_superman_transform;
		 break;
		case Soldier.STATUS_INJURING:
			selectedTexture = npc_union_superman_hurt;
		 break;
		case Soldier.STATUS_CALLED:
			selectedTexture = npc_union_superman_transform;
		 break;
		case Soldier.STATUS_MOVING:
			selectedTexture = npc_union_superman_walk_suiton;
		 break;
		}
		return selectedTexture;
	}
	private static final Texture getTribleArmyLevel1(int level, int action) {
		// Sprite units vary only when fighting; hurt and all three walking statuses return the
		// same textures at every level.
		Texture selectedTexture = npc_trible_sprite_walk;
		switch(action) {
		case Soldier.STATUS_FIGHTING:
			if (level == 10)
				selectedTexture = npc_trible_sprite_fight_3;
			else if (level >= 5)
				selectedTexture = npc_trible_sprite_fight_2;
			else
				selectedTexture = npc_trible_sprite_fight;
		 break;
		case Soldier.STATUS_INJURING:
			selectedTexture = npc_trible_sprite_hurt;
		 break;
		case Soldier.STATUS_CALLED:
		case Soldier.STATUS_READY:
		case Soldier.STATUS_MOVING:
			selectedTexture = npc_trible_sprite_walk;
		 break;
		}
		return selectedTexture;
	}
	private static final Texture getTribleArmyLevel2(int level, int action) {
		// Pumpkin uses full three-tier selection for fight, hurt and walk.
		Texture selectedTexture = npc_trible_pumpkin_walk;
		switch(action) {
		case Soldier.STATUS_FIGHTING:
			if (level == 10)
				selectedTexture = npc_trible_pumpkin_fight_3;
			else if (level >= 5)
				selectedTexture = npc_trible_pumpkin_fight_2;
			else
				selectedTexture = npc_trible_pumpkin_fight;
		 break;
		case Soldier.STATUS_INJURING:
			if (level == 10)
				selectedTexture = npc_trible_pumpkin_hurt_3;
			else if (level >= 5)
				selectedTexture = npc_trible_pumpkin_hurt_2;
			else
				selectedTexture = npc_trible_pumpkin_hurt;
		 break;
		case Soldier.STATUS_CALLED:
		case Soldier.STATUS_READY:
		case Soldier.STATUS_MOVING:
			if (level == 10)
				selectedTexture = npc_trible_pumpkin_walk_3;
			else if (level >= 5)
				selectedTexture = npc_trible_pumpkin_walk_2;
			else
				selectedTexture = npc_trible_pumpkin_walk;
		 break;
		}
		return selectedTexture;
	}
	private static final Texture getTribleArmyLevel3(int level, int action) {
		// Cowboy uses three tiers for every action; level 10 fighting gives the 1,6 fight_3 sheet.
		Texture selectedTexture = npc_trible_cowboy_walk;
		switch(action) {
		case Soldier.STATUS_FIGHTING:
			if (level == 10)
				selectedTexture = npc_trible_cowboy_fight_3;
			else if (level >= 5)
				selectedTexture = npc_trible_cowboy_fight_2;
			else
				selectedTexture = npc_trible_cowboy_fight;
		 break;
		case Soldier.STATUS_INJURING:
			if (level == 10)
				selectedTexture = npc_trible_cowboy_hurt_3;
			else if (level >= 5)
				selectedTexture = npc_trible_cowboy_hurt_2;
			else
				selectedTexture = npc_trible_cowboy_hurt;
		 break;
		case Soldier.STATUS_CALLED:
		case Soldier.STATUS_READY:
		case Soldier.STATUS_MOVING:
			if (level == 10)
				selectedTexture = npc_trible_cowboy_walk_3;
			else if (level >= 5)
				selectedTexture = npc_trible_cowboy_walk_2;
			else
				selectedTexture = npc_trible_cowboy_walk;
		 break;
		}
		return selectedTexture;
	}
	private static final Texture getTribleArmyLevel4(int level, int action) {
		// Rage varies by level only in fighting, like the sprite selector.
		Texture selectedTexture = npc_trible_rage_walk;
		switch(action) {
		case Soldier.STATUS_FIGHTING:
			if (level == 10)
				selectedTexture = npc_trible_rage_fight_3;
			else if (level >= 5)
				selectedTexture = npc_trible_rage_fight_2;
			else
				selectedTexture = npc_trible_rage_fight;
		 break;
		case Soldier.STATUS_INJURING:
			selectedTexture = npc_trible_rage_hurt;
		 break;
		case Soldier.STATUS_CALLED:
		case Soldier.STATUS_READY:
		case Soldier.STATUS_MOVING:
			selectedTexture = npc_trible_rage_walk;
		 break;
		}
		return selectedTexture;
	}
	private static final Texture getTribleArmyLevel5(int level, int action) {
		// Pumpkinboy selects three tiers for every action; level 7 walking gives
		// npc_trible_pumpkinboy_walk_2.
		Texture selectedTexture = npc_trible_pumpkinboy_walk;
		switch(action) {
		case Soldier.STATUS_FIGHTING:
			if (level == 10)
				selectedTexture = npc_trible_pumpkinboy_fight_3;
			else if (level >= 5)
				selectedTexture = npc_trible_pumpkinboy_fight_2;
			else
				selectedTexture = npc_trible_pumpkinboy_fight;
		 break;
		case Soldier.STATUS_INJURING:
			if (level == 10)
			selectedTexture = npc_trible_pumpkinboy_hurt_3;
			else if (level >= 5)
				selectedTexture = npc_trible_pumpkinboy_hurt_2;
			else
				selectedTexture = npc_trible_pumpkinboy_hurt;
		 break;
		case Soldier.STATUS_CALLED:
		case Soldier.STATUS_READY:
		case Soldier.STATUS_MOVING:
			if (level == 10)
				selectedTexture = npc_trible_pumpkinboy_walk_3;
			else if (level >= 5)
				selectedTexture = npc_trible_pumpkinboy_walk_2;
			else
				selectedTexture = npc_trible_pumpkinboy_walk;
		 break;
		}
		return selectedTexture;
	}
	private static final Texture getTribleArmyLevel6(int level, int action) {
		// Freddie selects three tiers for fight, hurt and walk.
		Texture selectedTexture = npc_trible_freddie_walk;
		switch(action) {
		case Soldier.STATUS_FIGHTING:
			if (level == 10)
				selectedTexture = npc_trible_freddie_fight_3;
			else if (level >= 5)
				selectedTexture = npc_trible_freddie_fight_2;
			else
				selectedTexture = npc_trible_freddie_fight;
		 break;
		case Soldier.STATUS_INJURING:
			if (level == 10)
				selectedTexture = npc_trible_freddie_hurt_3;
			else if (level >= 5)
				selectedTexture = npc_trible_freddie_hurt_2;
			else
				selectedTexture = npc_trible_freddie_hurt;
		 break;
		case Soldier.STATUS_CALLED:
		case Soldier.STATUS_READY:
		case Soldier.STATUS_MOVING:
			if (level == 10)
				selectedTexture = npc_trible_freddie_walk_3;
			else if (level >= 5)
				selectedTexture = npc_trible_freddie_walk_2;
			else
				selectedTexture = npc_trible_freddie_walk;
		 break;
		}
		return selectedTexture;
	}
	private static final Texture getTribleArmyLevel7(int level, int action) {
		// Fight has three tiers, but hurt and walk have two, so level 10 gets the _2 sheets for
		// those actions.
		Texture selectedTexture = npc_trible_jelly_walk;
		switch(action) {
		case Soldier.STATUS_FIGHTING:
			if (level == 10)
				selectedTexture = npc_trible_jelly_fight_3;
			else if (level >= 5)
				selectedTexture = npc_trible_jelly_fight_2;
			else
				selectedTexture = npc_trible_jelly_fight;
		 break;
		case Soldier.STATUS_INJURING:
			// Levels 5 and above, including 10, return npc_trible_jelly_hurt_2.
			if (level >= 5)
				selectedTexture = npc_trible_jelly_hurt_2;
			else
				selectedTexture = npc_trible_jelly_hurt;
		 break;
		case Soldier.STATUS_CALLED:
		case Soldier.STATUS_READY:
		case Soldier.STATUS_MOVING:
			if (level >= 5)
				selectedTexture = npc_trible_jelly_walk_2;
			else
				selectedTexture = npc_trible_jelly_walk;
		 break;
		}
		return selectedTexture;
	}
	private static final Texture getTribleArmyLevel8(int level, int action) {
		// Lucifer selects three tiers for every action, as pumpkin does.
		Texture selectedTexture = npc_trible_lucifer_walk;
		switch(action) {
		case Soldier.STATUS_FIGHTING:
			if (level == 10)
				selectedTexture = npc_trible_lucifer_fight_3;
			else if (level >= 5)
				selectedTexture = npc_trible_lucifer_fight_2;
			else
				selectedTexture = npc_trible_lucifer_fight;
		 break;
		case Soldier.STATUS_INJURING:
			if (level == 10)
				selectedTexture = npc_trible_lucifer_hurt_3;
			else if (level >= 5)
				selectedTexture = npc_trible_lucifer_hurt_2;
			else
				selectedTexture = npc_trible_lucifer_hurt;
		 break;
		case Soldier.STATUS_CALLED:
		case Soldier.STATUS_READY:
		case Soldier.STATUS_MOVING:
			if (level == 10)
				selectedTexture = npc_trible_lucifer_walk_3;
			else if (level >= 5)
				selectedTexture = npc_trible_lucifer_walk_2;
			else
				selectedTexture = npc_trible_lucifer_walk;
		 break;
		}
		return selectedTexture;
	}
	private static final Texture getTribleArmyLevel9(int level, int action) {
		// Wizard varies only when fighting; the 5,2 fight sheets are picked by level.
		Texture selectedTexture = npc_trible_wizard_walk;
		switch(action) {
		case Soldier.STATUS_FIGHTING:
			if (level == 10)
				selectedTexture = npc_trible_wizard_fight_3;
			else if (level >= 5)
				selectedTexture = npc_trible_wizard_fight_2;
			else
				selectedTexture = npc_trible_wizard_fight;
		 break;
		case Soldier.STATUS_INJURING:
			selectedTexture = npc_trible_wizard_hurt;
		 break;
		case Soldier.STATUS_CALLED:
		case Soldier.STATUS_READY:
		case Soldier.STATUS_MOVING:
			selectedTexture = npc_trible_wizard_walk;
		 break;
		}
		return selectedTexture;
	}
	private static final Texture getTribleArmyLevel10(int level, int action) {
		// The level argument is unused; caesar has one sheet per action.
		Texture selectedTexture = npc_trible_caesar_walk;
		switch(action) {
		case Soldier.STATUS_FIGHTING:
			selectedTexture = npc_trible_caesar_fight;
		 break;
		case Soldier.STATUS_INJURING:
			selectedTexture = npc_trible_caesar_hurt;
		 break;
		case Soldier.STATUS_CALLED:
		case Soldier.STATUS_READY:
		case Soldier.STATUS_MOVING:
			selectedTexture = npc_trible_caesar_walk;
		 break;
		}
		return selectedTexture;
	}

	/**
	 * Returns a tile number per unit type and level; an unlisted type keeps -1. The three-way
	 * ladder covers levels up to 10 only, so a level above 10 also returns -1 for every type
	 * except 5.
	 */
	public static final int getHarmTile(int type, int level) {
		// -1 marks a type or level that no branch handled.
		int removedTile = -1;
		switch (type) {
		// Example: type 1 returns 2 at level 10, 3 at level 7, 2 at level 3, and -1 at level 12.
		case 1:
			if (level == 10)
				removedTile = 2;
			else if (level >= 5 && level < 10)
				removedTile = 3;
			else if (level < 5)
				removedTile = 2;
			break;
		// Type 2 returns 4 in all three ranges; the ladder matters only in excluding levels above
		// 10.
		case 2:
			if (level == 10)
				removedTile = 4;
			else if (level >= 5 && level < 10)
				removedTile = 4;
			else if (level < 5)
				removedTile = 4;
			break;
		// Type 3 returns 6 below level 10 but 1 at exactly 10.
		case 3:
			if (level == 10)
				removedTile = 1;
			else if (level >= 5 && level < 10)
				removedTile = 6;
			else if (level < 5)
				removedTile = 6;
			break;
		case 4:
			if (level == 10)
				removedTile = 3;
			else if (level >= 5 && level < 10)
				removedTile = 3;
			else if (level < 5)
				removedTile = 3;
			break;
		// Type 5 ignores level, so it returns 6 even above 10.
		case 5:
			removedTile = 6;
			break;
		// Type 6 returns 1 below 10 and 3 at exactly 10.
		case 6:
			if (level == 10)
				removedTile = 3;
			else if (level >= 5 && level < 10)
				removedTile = 1;
			else if (level < 5)
				removedTile = 1;
			break;
		case 7:
			if (level == 10)
				removedTile = 1;
			else if (level >= 5 && level < 10)
				removedTile = 1;
			else if (level < 5)
				removedTile = 1;
			break;
		case 8:
			if (level == 10)
				removedTile = 4;
			else if (level >= 5 && level < 10)
				removedTile = 4;
			else if (level < 5)
				removedTile = 4;
			break;
		case 11:
			if (level == 10)
				removedTile = 4;
			else if (level >= 5 && level < 10)
				removedTile = 4;
			else if (level < 5)
				removedTile = 4;
			break;
		// Type 12 returns 3 at the low and top tiers but 2 for levels 5 to 9.
		case 12:
			if (level == 10)
				removedTile = 3;
			else if (level >= 5 && level < 10)
				removedTile = 2;
			else if (level < 5)
				removedTile = 3;
			break;
		// Type 13 differs in every range: 3 below 5, 4 for 5 to 9, 5 at 10.
		case 13:
			if (level == 10)
				removedTile = 5;
			else if (level >= 5 && level < 10)
				removedTile = 4;
			else if (level < 5)
				removedTile = 3;
			break;
		case 14:
			if (level == 10)
				removedTile = 3;
			else if (level >= 5 && level < 10)
				removedTile = 3;
			else if (level < 5)
				removedTile = 3;
			break;
		case 15:
			if (level == 10)
				removedTile = 3;
			else if (level >= 5 && level < 10)
				removedTile = 3;
			else if (level < 5)
				removedTile = 3;
			break;
		case 16:
			if (level == 10)
				removedTile = 5;
			else if (level >= 5 && level < 10)
				removedTile = 5;
			else if (level < 5)
				removedTile = 5;
			break;
		case 17:
			if (level == 10)
				removedTile = 4;
			else if (level >= 5 && level < 10)
				removedTile = 4;
			else if (level < 5)
				removedTile = 4;
			break;
		case 18:
			if (level == 10)
				removedTile = 5;
			else if (level >= 5 && level < 10)
				removedTile = 5;
			else if (level < 5)
				removedTile = 5;
			break;
		// The last two trible types both return 6 in every range.
		case 19:
			if (level == 10)
				removedTile = 6;
			else if (level >= 5 && level < 10)
				removedTile = 6;
			else if (level < 5)
				removedTile = 6;
			break;
		case 20:
			if (level == 10)
				removedTile = 6;
			else if (level >= 5 && level < 10)
				removedTile = 6;
			else if (level < 5)
				removedTile = 6;
			break;
		}
		// Callers receive -1 for unknown types and for levels above 10 on level-checked types.
		return removedTile;
	}

	/**
	 * For each texture field that is not null, calls reload and then TextureManager.addToActive,
	 * so after only loadMain just the three loading textures are reloaded. The loading-screen
	 * fields come first, then the main images, units and logos.
	 */
	public static void reloadAllTextures() {

		// Loading textures are checked first; they may be the only non-null fields when load has
		// not yet run.
		if (game_main_loading_point != null) {
			game_main_loading_point.reload();
			TextureManager.addToActive(game_main_loading_point);
		}
		if (game_main_loading != null) {
			game_main_loading.reload();
			TextureManager.addToActive(game_main_loading);
		}
		if (game_main_bg_loadinga != null) {
			game_main_bg_loadinga.reload();
			TextureManager.addToActive(game_main_bg_loadinga);
		}
		if (game_main_exit != null) {
			game_main_exit.reload();
			TextureManager.addToActive(game_main_exit);
		}
		if (game_main_newgamedia_bg != null) {
			game_main_newgamedia_bg.reload();
			TextureManager.addToActive(game_main_newgamedia_bg);
		}
		if (game_main_okbt != null) {
			game_main_okbt.reload();
			TextureManager.addToActive(game_main_okbt);
		}
		if (game_main_cancelbt != null) {
			game_main_cancelbt.reload();
			TextureManager.addToActive(game_main_cancelbt);
		}
		if (game_main_bg_loadingb != null) {
			game_main_bg_loadingb.reload();
			TextureManager.addToActive(game_main_bg_loadingb);
		}
		if (game_main_gold != null) {
			game_main_gold.reload();
			TextureManager.addToActive(game_main_gold);
		}
		if (game_main_mana != null) {
			game_main_mana.reload();
			TextureManager.addToActive(game_main_mana);
		}
		if (game_mana_booster != null) {
			game_mana_booster.reload();
			TextureManager.addToActive(game_mana_booster);
		}
		if (game_mana_booster_fire != null) {
			game_mana_booster_fire.reload();
			TextureManager.addToActive(game_mana_booster_fire);
		}
		if (game_mana_booster_wood != null) {
			game_mana_booster_wood.reload();
			TextureManager.addToActive(game_mana_booster_wood);
		}
		if (game_bottom_background_left != null) {
			game_bottom_background_left.reload();
			TextureManager.addToActive(game_bottom_background_left);
		}
		if (game_bottom_background_right != null) {
			game_bottom_background_right.reload();
			TextureManager.addToActive(game_bottom_background_right);
		}
		// The RepeatTexture is reloaded and registered the same way as the plain textures.
		if (game_bottom_background_middle != null) {
			game_bottom_background_middle.reload();
			TextureManager.addToActive(game_bottom_background_middle);
		}
		if (game_background_lawn_left != null) {
			game_background_lawn_left.reload();
			TextureManager.addToActive(game_background_lawn_left);
		}
		if (game_background_lawn_right != null) {
			game_background_lawn_right.reload();
			TextureManager.addToActive(game_background_lawn_right);
		}
		if (game_background_mountain_left != null) {
			game_background_mountain_left.reload();
			TextureManager.addToActive(game_background_mountain_left);
		}
		if (game_background_mountain_right != null) {
			game_background_mountain_right.reload();
			TextureManager.addToActive(game_background_mountain_right);
		}
		if (game_element_moon != null) {
			game_element_moon.reload();
			TextureManager.addToActive(game_element_moon);
		}
		if (game_element_cloud1 != null) {
			game_element_cloud1.reload();
			TextureManager.addToActive(game_element_cloud1);
		}
		if (game_element_cloud2 != null) {
			game_element_cloud2.reload();
			TextureManager.addToActive(game_element_cloud2);
		}
		if (game_element_anchor != null) {
			game_element_anchor.reload();
			TextureManager.addToActive(game_element_anchor);
		}
		if (game_element_rudder != null) {
			game_element_rudder.reload();
			TextureManager.addToActive(game_element_rudder);
		}
		if (game_element_fire_bow != null) {
			game_element_fire_bow.reload();
			TextureManager.addToActive(game_element_fire_bow);
		}
		if (game_element_fire_bow_2 != null) {
			game_element_fire_bow_2.reload();
			TextureManager.addToActive(game_element_fire_bow_2);
		}
		if (game_element_fire_bow_3 != null) {
			game_element_fire_bow_3.reload();
			TextureManager.addToActive(game_element_fire_bow_3);
		}
		if (game_element_fire_crater != null) {
			game_element_fire_crater.reload();
			TextureManager.addToActive(game_element_fire_crater);
		}
		if (game_element_fire_controller != null) {
			game_element_fire_controller.reload();
			TextureManager.addToActive(game_element_fire_controller);
		}
		if (game_element_fire_stop != null) {
			game_element_fire_stop.reload();
			TextureManager.addToActive(game_element_fire_stop);
		}
		if (game_element_pause != null) {
			game_element_pause.reload();
			TextureManager.addToActive(game_element_pause);
		}
		if (union_hall1 != null) {
			union_hall1.reload();
			TextureManager.addToActive(union_hall1);
		}
		if (union_hall2 != null) {
			union_hall2.reload();
			TextureManager.addToActive(union_hall2);
		}
		if (union_hall3 != null) {
			union_hall3.reload();
			TextureManager.addToActive(union_hall3);
		}
		if (union_hall_door != null) {
			union_hall_door.reload();
			TextureManager.addToActive(union_hall_door);
		}
		if (union_chimney != null) {
			union_chimney.reload();
			TextureManager.addToActive(union_chimney);
		}
		if (trible_hall1 != null) {
			trible_hall1.reload();
			TextureManager.addToActive(trible_hall1);
		}
		if (trible_hall2 != null) {
			trible_hall2.reload();
			TextureManager.addToActive(trible_hall2);
		}
		if (trible_hall3 != null) {
			trible_hall3.reload();
			TextureManager.addToActive(trible_hall3);
		}
		if (game_lose_anger != null) {
			game_lose_anger.reload();
			TextureManager.addToActive(game_lose_anger);
		}
		if (game_stage_background != null) {
			game_stage_background.reload();
			TextureManager.addToActive(game_stage_background);
		}
		if (game_tutorial != null) {
			game_tutorial.reload();
			TextureManager.addToActive(game_tutorial);
		}
		// The effect textures from loadEffect follow here, in the order that method creates them.
		if (snowball != null) {
			snowball.reload();
			TextureManager.addToActive(snowball);
		}
		if (bleeding_critical_left_texture != null) {
			bleeding_critical_left_texture.reload();
			TextureManager.addToActive(bleeding_critical_left_texture);
		}
		if (bleeding_critical_right_texture != null) {
			bleeding_critical_right_texture.reload();
			TextureManager.addToActive(bleeding_critical_right_texture);
		}
		if (bleeding_slight_left_texture != null) {
			bleeding_slight_left_texture.reload();
			TextureManager.addToActive(bleeding_slight_left_texture);
		}
		if (bleeding_slight_right_texture != null) {
			bleeding_slight_right_texture.reload();
			TextureManager.addToActive(bleeding_slight_right_texture);
		}
		if (effect_laserbeam != null) {
			effect_laserbeam.reload();
			TextureManager.addToActive(effect_laserbeam);
		}
		if (effect_fireline != null) {
			effect_fireline.reload();
			TextureManager.addToActive(effect_fireline);
		}
		if (effect_blowup != null) {
			effect_blowup.reload();
			TextureManager.addToActive(effect_blowup);
		}
		if (effect_flash != null) {
			effect_flash.reload();
			TextureManager.addToActive(effect_flash);
		}
		if (game_main_bt_options_vibrate != null) {
			game_main_bt_options_vibrate.reload();
			TextureManager.addToActive(game_main_bt_options_vibrate);
		}
		if (game_main_bt_home != null) {
			game_main_bt_home.reload();
			TextureManager.addToActive(game_main_bt_home);
		}
		if (game_main_bt_continue != null) {
			game_main_bt_continue.reload();
			TextureManager.addToActive(game_main_bt_continue);
		}
		if (game_main_bt_restart != null) {
			game_main_bt_restart.reload();
			TextureManager.addToActive(game_main_bt_restart);
		}
		if (game_main_bt_options_sound != null) {
			game_main_bt_options_sound.reload();
			TextureManager.addToActive(game_main_bt_options_sound);
		}
		if (game_main_bt_options_music != null) {
			game_main_bt_options_music.reload();
			TextureManager.addToActive(game_main_bt_options_music);
		}
		if (game_main_bt_options_specialfx != null) {
			game_main_bt_options_specialfx.reload();
			TextureManager.addToActive(game_main_bt_options_specialfx);
		}
		if (game_main_bt_battle != null) {
			game_main_bt_battle.reload();
			TextureManager.addToActive(game_main_bt_battle);
		}
		if (game_main_bt_newgame != null) {
			game_main_bt_newgame.reload();
			TextureManager.addToActive(game_main_bt_newgame);
		}
		if (game_main_bt_options != null) {
			game_main_bt_options.reload();
			TextureManager.addToActive(game_main_bt_options);
		}
		if (game_main_bt_upgrade != null) {
			game_main_bt_upgrade.reload();
			TextureManager.addToActive(game_main_bt_upgrade);
		}
		if (option_bg != null) {
			option_bg.reload();
			TextureManager.addToActive(option_bg);
		}
		if (option_green_paper_gold != null) {
			option_green_paper_gold.reload();
			TextureManager.addToActive(option_green_paper_gold);
		}
		if (option_need_gold != null) {
			option_need_gold.reload();
			TextureManager.addToActive(option_need_gold);
		}
		if (option_lv != null) {
			option_lv.reload();
			TextureManager.addToActive(option_lv);
		}
		if (option_line != null) {
			option_line.reload();
			TextureManager.addToActive(option_line);
		}
		if (option_side_paper != null) {
			option_side_paper.reload();
			TextureManager.addToActive(option_side_paper);
		}
		if (option_select != null) {
			option_select.reload();
			TextureManager.addToActive(option_select);
		}
		if (option_mana != null) {
			option_mana.reload();
			TextureManager.addToActive(option_mana);
		}
		if (option_green_paper != null) {
			option_green_paper.reload();
			TextureManager.addToActive(option_green_paper);
		}
		if (option_discription != null) {
			option_discription.reload();
			TextureManager.addToActive(option_discription);
		}
		if (option_arrow != null) {
			option_arrow.reload();
			TextureManager.addToActive(option_arrow);
		}
		if (game_option_bt_on != null) {
			game_option_bt_on.reload();
			TextureManager.addToActive(game_option_bt_on);
		}
		if (game_option_bg_options != null) {
			game_option_bg_options.reload();
			TextureManager.addToActive(game_option_bg_options);
		}
		if (game_option_bt_off != null) {
			game_option_bt_off.reload();
			TextureManager.addToActive(game_option_bt_off);
		}
		if (game_option_bt_done != null) {
			game_option_bt_done.reload();
			TextureManager.addToActive(game_option_bt_done);
		}
		// Unit sheets follow, trible units first and then union units, one null check per field.
		if (npc_trible_sprite_fight != null) {
			npc_trible_sprite_fight.reload();
			TextureManager.addToActive(npc_trible_sprite_fight);
		}
		if (npc_trible_sprite_hurt != null) {
			npc_trible_sprite_hurt.reload();
			TextureManager.addToActive(npc_trible_sprite_hurt);
		}
		if (npc_trible_sprite_walk != null) {
			npc_trible_sprite_walk.reload();
			TextureManager.addToActive(npc_trible_sprite_walk);
		}
		if (npc_trible_sprite_fight_2 != null) {
			npc_trible_sprite_fight_2.reload();
			TextureManager.addToActive(npc_trible_sprite_fight_2);
		}
		if (npc_trible_sprite_fight_3 != null) {
			npc_trible_sprite_fight_3.reload();
			TextureManager.addToActive(npc_trible_sprite_fight_3);
		}
		if (npc_trible_pumpkin_fight != null) {
			npc_trible_pumpkin_fight.reload();
			TextureManager.addToActive(npc_trible_pumpkin_fight);
		}
		if (npc_trible_pumpkin_hurt != null) {
			npc_trible_pumpkin_hurt.reload();
			TextureManager.addToActive(npc_trible_pumpkin_hurt);
		}
		if (npc_trible_pumpkin_walk != null) {
			npc_trible_pumpkin_walk.reload();
			TextureManager.addToActive(npc_trible_pumpkin_walk);
		}
		if (npc_trible_pumpkin_fight_2 != null) {
			npc_trible_pumpkin_fight_2.reload();
			TextureManager.addToActive(npc_trible_pumpkin_fight_2);
		}
		if (npc_trible_pumpkin_hurt_2 != null) {
			npc_trible_pumpkin_hurt_2.reload();
			TextureManager.addToActive(npc_trible_pumpkin_hurt_2);
		}
		if (npc_trible_pumpkin_walk_2 != null) {
			npc_trible_pumpkin_walk_2.reload();
			TextureManager.addToActive(npc_trible_pumpkin_walk_2);
		}
		if (npc_trible_pumpkin_fight_3 != null) {
			npc_trible_pumpkin_fight_3.reload();
			TextureManager.addToActive(npc_trible_pumpkin_fight_3);
		}
		if (npc_trible_pumpkin_hurt_3 != null) {
			npc_trible_pumpkin_hurt_3.reload();
			TextureManager.addToActive(npc_trible_pumpkin_hurt_3);
		}
		if (npc_trible_pumpkin_walk_3 != null) {
			npc_trible_pumpkin_walk_3.reload();
			TextureManager.addToActive(npc_trible_pumpkin_walk_3);
		}
		if (npc_trible_cowboy_fight != null) {
			npc_trible_cowboy_fight.reload();
			TextureManager.addToActive(npc_trible_cowboy_fight);
		}
		if (npc_trible_cowboy_hurt != null) {
			npc_trible_cowboy_hurt.reload();
			TextureManager.addToActive(npc_trible_cowboy_hurt);
		}
		if (npc_trible_cowboy_walk != null) {
			npc_trible_cowboy_walk.reload();
			TextureManager.addToActive(npc_trible_cowboy_walk);
		}
		if (npc_trible_cowboy_fight_2 != null) {
			npc_trible_cowboy_fight_2.reload();
			TextureManager.addToActive(npc_trible_cowboy_fight_2);
		}
		if (npc_trible_cowboy_hurt_2 != null) {
			npc_trible_cowboy_hurt_2.reload();
			TextureManager.addToActive(npc_trible_cowboy_hurt_2);
		}
		if (npc_trible_cowboy_walk_2 != null) {
			npc_trible_cowboy_walk_2.reload();
			TextureManager.addToActive(npc_trible_cowboy_walk_2);
		}
		if (npc_trible_cowboy_fight_3 != null) {
			npc_trible_cowboy_fight_3.reload();
			TextureManager.addToActive(npc_trible_cowboy_fight_3);
		}
		if (npc_trible_cowboy_hurt_3 != null) {
			npc_trible_cowboy_hurt_3.reload();
			TextureManager.addToActive(npc_trible_cowboy_hurt_3);
		}
		if (npc_trible_cowboy_walk_3 != null) {
			npc_trible_cowboy_walk_3.reload();
			TextureManager.addToActive(npc_trible_cowboy_walk_3);
		}
		if (npc_trible_rage_fight != null) {
			npc_trible_rage_fight.reload();
			TextureManager.addToActive(npc_trible_rage_fight);
		}
		if (npc_trible_rage_hurt != null) {
			npc_trible_rage_hurt.reload();
			TextureManager.addToActive(npc_trible_rage_hurt);
		}
		if (npc_trible_rage_walk != null) {
			npc_trible_rage_walk.reload();
			TextureManager.addToActive(npc_trible_rage_walk);
		}
		if (npc_trible_rage_fight_2 != null) {
			npc_trible_rage_fight_2.reload();
			TextureManager.addToActive(npc_trible_rage_fight_2);
		}
		if (npc_trible_rage_fight_3 != null) {
			npc_trible_rage_fight_3.reload();
			TextureManager.addToActive(npc_trible_rage_fight_3);
		}
		if (npc_trible_pumpkinboy_fight != null) {
			npc_trible_pumpkinboy_fight.reload();
			TextureManager.addToActive(npc_trible_pumpkinboy_fight);
		}
		if (npc_trible_pumpkinboy_hurt != null) {
			npc_trible_pumpkinboy_hurt.reload();
			TextureManager.addToActive(npc_trible_pumpkinboy_hurt);
		}
		if (npc_trible_pumpkinboy_walk != null) {
			npc_trible_pumpkinboy_walk.reload();
			TextureManager.addToActive(npc_trible_pumpkinboy_walk);
		}
		if (npc_trible_pumpkinboy_fight_2 != null) {
			npc_trible_pumpkinboy_fight_2.reload();
			TextureManager.addToActive(npc_trible_pumpkinboy_fight_2);
		}
		if (npc_trible_pumpkinboy_hurt_2 != null) {
			npc_trible_pumpkinboy_hurt_2.reload();
			TextureManager.addToActive(npc_trible_pumpkinboy_hurt_2);
		}
		if (npc_trible_pumpkinboy_walk_2 != null) {
			npc_trible_pumpkinboy_walk_2.reload();
			TextureManager.addToActive(npc_trible_pumpkinboy_walk_2);
		}
		if (npc_trible_pumpkinboy_fight_3 != null) {
			npc_trible_pumpkinboy_fight_3.reload();
			TextureManager.addToActive(npc_trible_pumpkinboy_fight_3);
		}
		if (npc_trible_pumpkinboy_hurt_3 != null) {
			npc_trible_pumpkinboy_hurt_3.reload();
			TextureManager.addToActive(npc_trible_pumpkinboy_hurt_3);
		}
		if (npc_trible_pumpkinboy_walk_3 != null) {
			npc_trible_pumpkinboy_walk_3.reload();
			TextureManager.addToActive(npc_trible_pumpkinboy_walk_3);
		}
		if (npc_trible_freddie_walk != null) {
			npc_trible_freddie_walk.reload();
			TextureManager.addToActive(npc_trible_freddie_walk);
		}
		if (npc_trible_freddie_fight != null) {
			npc_trible_freddie_fight.reload();
			TextureManager.addToActive(npc_trible_freddie_fight);
		}
		if (npc_trible_freddie_hurt != null) {
			npc_trible_freddie_hurt.reload();
			TextureManager.addToActive(npc_trible_freddie_hurt);
		}
		if (npc_trible_freddie_walk_2 != null) {
			npc_trible_freddie_walk_2.reload();
			TextureManager.addToActive(npc_trible_freddie_walk_2);
		}
		if (npc_trible_freddie_fight_2 != null) {
			npc_trible_freddie_fight_2.reload();
			TextureManager.addToActive(npc_trible_freddie_fight_2);
		}
		if (npc_trible_freddie_hurt_2 != null) {
			npc_trible_freddie_hurt_2.reload();
			TextureManager.addToActive(npc_trible_freddie_hurt_2);
		}
		if (npc_trible_freddie_walk_3 != null) {
			npc_trible_freddie_walk_3.reload();
			TextureManager.addToActive(npc_trible_freddie_walk_3);
		}
		if (npc_trible_freddie_fight_3 != null) {
			npc_trible_freddie_fight_3.reload();
			TextureManager.addToActive(npc_trible_freddie_fight_3);
		}
		if (npc_trible_freddie_hurt_3 != null) {
			npc_trible_freddie_hurt_3.reload();
			TextureManager.addToActive(npc_trible_freddie_hurt_3);
		}
		if (npc_trible_jelly_fight != null) {
			npc_trible_jelly_fight.reload();
			TextureManager.addToActive(npc_trible_jelly_fight);
		}
		if (npc_trible_jelly_hurt != null) {
			npc_trible_jelly_hurt.reload();
			TextureManager.addToActive(npc_trible_jelly_hurt);
		}
		if (npc_trible_jelly_walk != null) {
			npc_trible_jelly_walk.reload();
			TextureManager.addToActive(npc_trible_jelly_walk);
		}
		if (npc_trible_jelly_fight_2 != null) {
			npc_trible_jelly_fight_2.reload();
			TextureManager.addToActive(npc_trible_jelly_fight_2);
		}
		if (npc_trible_jelly_hurt_2 != null) {
			npc_trible_jelly_hurt_2.reload();
			TextureManager.addToActive(npc_trible_jelly_hurt_2);
		}
		if (npc_trible_jelly_walk_2 != null) {
			npc_trible_jelly_walk_2.reload();
			TextureManager.addToActive(npc_trible_jelly_walk_2);
		}
		if (npc_trible_jelly_fight_3 != null) {
			npc_trible_jelly_fight_3.reload();
			TextureManager.addToActive(npc_trible_jelly_fight_3);
		}
		if (npc_trible_lucifer_fight != null) {
			npc_trible_lucifer_fight.reload();
			TextureManager.addToActive(npc_trible_lucifer_fight);
		}
		if (npc_trible_lucifer_hurt != null) {
			npc_trible_lucifer_hurt.reload();
			TextureManager.addToActive(npc_trible_lucifer_hurt);
		}
		if (npc_trible_lucifer_walk != null) {
			npc_trible_lucifer_walk.reload();
			TextureManager.addToActive(npc_trible_lucifer_walk);
		}
		if (npc_trible_lucifer_fight_2 != null) {
			npc_trible_lucifer_fight_2.reload();
			TextureManager.addToActive(npc_trible_lucifer_fight_2);
		}
		if (npc_trible_lucifer_hurt_2 != null) {
			npc_trible_lucifer_hurt_2.reload();
			TextureManager.addToActive(npc_trible_lucifer_hurt_2);
		}
		if (npc_trible_lucifer_walk_2 != null) {
			npc_trible_lucifer_walk_2.reload();
			TextureManager.addToActive(npc_trible_lucifer_walk_2);
		}
		if (npc_trible_lucifer_fight_3 != null) {
			npc_trible_lucifer_fight_3.reload();
			TextureManager.addToActive(npc_trible_lucifer_fight_3);
		}
		if (npc_trible_lucifer_hurt_3 != null) {
			npc_trible_lucifer_hurt_3.reload();
			TextureManager.addToActive(npc_trible_lucifer_hurt_3);
		}
		if (npc_trible_lucifer_walk_3 != null) {
			npc_trible_lucifer_walk_3.reload();
			TextureManager.addToActive(npc_trible_lucifer_walk_3);
		}
		if (npc_trible_wizard_fight != null) {
			npc_trible_wizard_fight.reload();
			TextureManager.addToActive(npc_trible_wizard_fight);
		}
		if (npc_trible_wizard_hurt != null) {
			npc_trible_wizard_hurt.reload();
			TextureManager.addToActive(npc_trible_wizard_hurt);
		}
		if (npc_trible_wizard_walk != null) {
			npc_trible_wizard_walk.reload();
			TextureManager.addToActive(npc_trible_wizard_walk);
		}
		if (npc_trible_wizard_fight_2 != null) {
			npc_trible_wizard_fight_2.reload();
			TextureManager.addToActive(npc_trible_wizard_fight_2);
		}
		if (npc_trible_wizard_fight_3 != null) {
			npc_trible_wizard_fight_3.reload();
			TextureManager.addToActive(npc_trible_wizard_fight_3);
		}
		if (npc_trible_caesar_fight != null) {
			npc_trible_caesar_fight.reload();
			TextureManager.addToActive(npc_trible_caesar_fight);
		}
		if (npc_trible_caesar_hurt != null) {
			npc_trible_caesar_hurt.reload();
			TextureManager.addToActive(npc_trible_caesar_hurt);
		}
		if (npc_trible_caesar_walk != null) {
			npc_trible_caesar_walk.reload();
			TextureManager.addToActive(npc_trible_caesar_walk);
		}
		if (npc_union_jason_fight != null) {
			npc_union_jason_fight.reload();
			TextureManager.addToActive(npc_union_jason_fight);
		}
		if (npc_union_jason_hurt != null) {
			npc_union_jason_hurt.reload();
			TextureManager.addToActive(npc_union_jason_hurt);
		}
		if (npc_union_jason_walk != null) {
			npc_union_jason_walk.reload();
			TextureManager.addToActive(npc_union_jason_walk);
		}
		if (npc_union_jason_fight_2 != null) {
			npc_union_jason_fight_2.reload();
			TextureManager.addToActive(npc_union_jason_fight_2);
		}
		if (npc_union_jason_hurt_2 != null) {
			npc_union_jason_hurt_2.reload();
			TextureManager.addToActive(npc_union_jason_hurt_2);
		}
		if (npc_union_jason_walk_2 != null) {
			npc_union_jason_walk_2.reload();
			TextureManager.addToActive(npc_union_jason_walk_2);
		}
		if (npc_union_jason_fight_3 != null) {
			npc_union_jason_fight_3.reload();
			TextureManager.addToActive(npc_union_jason_fight_3);
		}
		if (npc_union_jason_hurt_3 != null) {
			npc_union_jason_hurt_3.reload();
			TextureManager.addToActive(npc_union_jason_hurt_3);
		}
		if (npc_union_jason_walk_3 != null) {
			npc_union_jason_walk_3.reload();
			TextureManager.addToActive(npc_union_jason_walk_3);
		}
		if (npc_union_bond_fight != null) {
			npc_union_bond_fight.reload();
			TextureManager.addToActive(npc_union_bond_fight);
		}
		if (npc_union_bond_hurt != null) {
			npc_union_bond_hurt.reload();
			TextureManager.addToActive(npc_union_bond_hurt);
		}
		if (npc_union_bond_walk != null) {
			npc_union_bond_walk.reload();
			TextureManager.addToActive(npc_union_bond_walk);
		}
		if (npc_union_bond_fight_2 != null) {
			npc_union_bond_fight_2.reload();
			TextureManager.addToActive(npc_union_bond_fight_2);
		}
		if (npc_union_bond_hurt_2 != null) {
			npc_union_bond_hurt_2.reload();
			TextureManager.addToActive(npc_union_bond_hurt_2);
		}
		if (npc_union_bond_walk_2 != null) {
			npc_union_bond_walk_2.reload();
			TextureManager.addToActive(npc_union_bond_walk_2);
		}
		if (npc_union_bond_fight_3 != null) {
			npc_union_bond_fight_3.reload();
			TextureManager.addToActive(npc_union_bond_fight_3);
		}
		if (npc_union_bond_hurt_3 != null) {
			npc_union_bond_hurt_3.reload();
			TextureManager.addToActive(npc_union_bond_hurt_3);
		}
		if (npc_union_bond_walk_3 != null) {
			npc_union_bond_walk_3.reload();
			TextureManager.addToActive(npc_union_bond_walk_3);
		}
		if (npc_union_gangster_fight != null) {
			npc_union_gangster_fight.reload();
			TextureManager.addToActive(npc_union_gangster_fight);
		}
		if (npc_union_gangster_hurt != null) {
			npc_union_gangster_hurt.reload();
			TextureManager.addToActive(npc_union_gangster_hurt);
		}
		if (npc_union_gangster_walk != null) {
			npc_union_gangster_walk.reload();
			TextureManager.addToActive(npc_union_gangster_walk);
		}
		if (npc_union_gangster_fight_2 != null) {
			npc_union_gangster_fight_2.reload();
			TextureManager.addToActive(npc_union_gangster_fight_2);
		}
		if (npc_union_gangster_hurt_2 != null) {
			npc_union_gangster_hurt_2.reload();
			TextureManager.addToActive(npc_union_gangster_hurt_2);
		}
		if (npc_union_gangster_walk_2 != null) {
			npc_union_gangster_walk_2.reload();
			TextureManager.addToActive(npc_union_gangster_walk_2);
		}
		if (npc_union_gangster_fight_3 != null) {
			npc_union_gangster_fight_3.reload();
			TextureManager.addToActive(npc_union_gangster_fight_3);
		}
		if (npc_union_gangster_hurt_3 != null) {
			npc_union_gangster_hurt_3.reload();
			TextureManager.addToActive(npc_union_gangster_hurt_3);
		}
		if (npc_union_gangster_walk_3 != null) {
			npc_union_gangster_walk_3.reload();
			TextureManager.addToActive(npc_union_gangster_walk_3);
		}
		if (npc_union_jack_fight != null) {
			npc_union_jack_fight.reload();
			TextureManager.addToActive(npc_union_jack_fight);
		}
		if (npc_union_jack_hurt != null) {
			npc_union_jack_hurt.reload();
			TextureManager.addToActive(npc_union_jack_hurt);
		}
		if (npc_union_jack_walk != null) {
			npc_union_jack_walk.reload();
			TextureManager.addToActive(npc_union_jack_walk);
		}
		if (npc_union_jack_fight_2 != null) {
			npc_union_jack_fight_2.reload();
			TextureManager.addToActive(npc_union_jack_fight_2);
		}
		if (npc_union_jack_hurt_2 != null) {
			npc_union_jack_hurt_2.reload();
			TextureManager.addToActive(npc_union_jack_hurt_2);
		}
		if (npc_union_jack_walk_2 != null) {
			npc_union_jack_walk_2.reload();
			TextureManager.addToActive(npc_union_jack_walk_2);
		}
		if (npc_union_jack_fight_3 != null) {
			npc_union_jack_fight_3.reload();
			TextureManager.addToActive(npc_union_jack_fight_3);
		}
		if (npc_union_jack_hurt_3 != null) {
			npc_union_jack_hurt_3.reload();
			TextureManager.addToActive(npc_union_jack_hurt_3);
		}
		if (npc_union_jack_walk_3 != null) {
			npc_union_jack_walk_3.reload();
			TextureManager.addToActive(npc_union_jack_walk_3);
		}
		if (npc_union_ryan_fight != null) {
			npc_union_ryan_fight.reload();
			TextureManager.addToActive(npc_union_ryan_fight);
		}
		if (npc_union_ryan_walk != null) {
			npc_union_ryan_walk.reload();
			TextureManager.addToActive(npc_union_ryan_walk);
		}
		if (npc_union_ryan_fight_2 != null) {
			npc_union_ryan_fight_2.reload();
			TextureManager.addToActive(npc_union_ryan_fight_2);
		}
		if (npc_union_ryan_walk_2 != null) {
			npc_union_ryan_walk_2.reload();
			TextureManager.addToActive(npc_union_ryan_walk_2);
		}
		if (npc_union_ryan_fight_3 != null) {
			npc_union_ryan_fight_3.reload();
			TextureManager.addToActive(npc_union_ryan_fight_3);
		}
		if (npc_union_ryan_walk_3 != null) {
			npc_union_ryan_walk_3.reload();
			TextureManager.addToActive(npc_union_ryan_walk_3);
		}
		if (npc_union_edward_prepare != null) {
			npc_union_edward_prepare.reload();
			TextureManager.addToActive(npc_union_edward_prepare);
		}
		if (npc_union_edward_fight != null) {
			npc_union_edward_fight.reload();
			TextureManager.addToActive(npc_union_edward_fight);
		}
		if (npc_union_edward_hurt != null) {
			npc_union_edward_hurt.reload();
			TextureManager.addToActive(npc_union_edward_hurt);
		}
		if (npc_union_edward_walk != null) {
			npc_union_edward_walk.reload();
			TextureManager.addToActive(npc_union_edward_walk);
		}
		if (npc_union_edward_prepare_2 != null) {
			npc_union_edward_prepare_2.reload();
			TextureManager.addToActive(npc_union_edward_prepare_2);
		}
		if (npc_union_edward_fight_2 != null) {
			npc_union_edward_fight_2.reload();
			TextureManager.addToActive(npc_union_edward_fight_2);
		}
		if (npc_union_edward_hurt_2 != null) {
			npc_union_edward_hurt_2.reload();
			TextureManager.addToActive(npc_union_edward_hurt_2);
		}
		if (npc_union_edward_walk_2 != null) {
			npc_union_edward_walk_2.reload();
			TextureManager.addToActive(npc_union_edward_walk_2);
		}
		if (npc_union_edward_fight_3 != null) {
			npc_union_edward_fight_3.reload();
			TextureManager.addToActive(npc_union_edward_fight_3);
		}
		if (npc_union_firespitter_prepare != null) {
			npc_union_firespitter_prepare.reload();
			TextureManager.addToActive(npc_union_firespitter_prepare);
		}
		if (npc_union_firespitter_fight != null) {
			npc_union_firespitter_fight.reload();
			TextureManager.addToActive(npc_union_firespitter_fight);
		}
		if (npc_union_firespitter_hurt != null) {
			npc_union_firespitter_hurt.reload();
			TextureManager.addToActive(npc_union_firespitter_hurt);
		}
		if (npc_union_firespitter_walk != null) {
			npc_union_firespitter_walk.reload();
			TextureManager.addToActive(npc_union_firespitter_walk);
		}
		if (npc_union_firespitter_fight_2 != null) {
			npc_union_firespitter_fight_2.reload();
			TextureManager.addToActive(npc_union_firespitter_fight_2);
		}
		if (npc_union_firespitter_fight_3 != null) {
			npc_union_firespitter_fight_3.reload();
			TextureManager.addToActive(npc_union_firespitter_fight_3);
		}
		if (npc_union_superman_walk_suiton != null) {
			npc_union_superman_walk_suiton.reload();
			TextureManager.addToActive(npc_union_superman_walk_suiton);
		}
		if (npc_union_superman_fight != null) {
			npc_union_superman_fight.reload();
			TextureManager.addToActive(npc_union_superman_fight);
		}
		if (npc_union_superman_hurt != null) {
			npc_union_superman_hurt.reload();
			TextureManager.addToActive(npc_union_superman_hurt);
		}
		if (npc_union_superman_transform != null) {
			npc_union_superman_transform.reload();
			TextureManager.addToActive(npc_union_superman_transform);
		}
		// Logos come last; each is reloaded and registered on its own, so a null logo does not
		// stop the others.
		if (logo_mask != null) {
			logo_mask.reload();
			TextureManager.addToActive(logo_mask);
		}
		if (logo_aim != null) {
			logo_aim.reload();
			TextureManager.addToActive(logo_aim);
		}
		if (logo_aim3 != null) {
			logo_aim3.reload();
			TextureManager.addToActive(logo_aim3);
		}
		if (logo_aim2 != null) {
			logo_aim2.reload();
			TextureManager.addToActive(logo_aim2);
		}
		if (logo_castle_hp2 != null) {
			logo_castle_hp2.reload();
			TextureManager.addToActive(logo_castle_hp2);
		}
		if (logo_castle_hp3 != null) {
			logo_castle_hp3.reload();
			TextureManager.addToActive(logo_castle_hp3);
		}
		if (logo_castle_hp != null) {
			logo_castle_hp.reload();
			TextureManager.addToActive(logo_castle_hp);
		}
		if (logo_speed != null) {
			logo_speed.reload();
			TextureManager.addToActive(logo_speed);
		}
		if (logo_speed2 != null) {
			logo_speed2.reload();
			TextureManager.addToActive(logo_speed2);
		}
		if (logo_speed3 != null) {
			logo_speed3.reload();
			TextureManager.addToActive(logo_speed3);
		}
		if (logo_speed_of_mana != null) {
			logo_speed_of_mana.reload();
			TextureManager.addToActive(logo_speed_of_mana);
		}
		if (logo_speed_of_mana2 != null) {
			logo_speed_of_mana2.reload();
			TextureManager.addToActive(logo_speed_of_mana2);
		}
		if (logo_speed_of_mana3 != null) {
			logo_speed_of_mana3.reload();
			TextureManager.addToActive(logo_speed_of_mana3);
		}
		if (logo_mana_max1 != null) {
			logo_mana_max1.reload();
			TextureManager.addToActive(logo_mana_max1);
		}
		if (logo_mana_max2 != null) {
			logo_mana_max2.reload();
			TextureManager.addToActive(logo_mana_max2);
		}
		if (logo_mana_max3 != null) {
			logo_mana_max3.reload();
			TextureManager.addToActive(logo_mana_max3);
		}
		if (logo_jack != null) {
			logo_jack.reload();
			TextureManager.addToActive(logo_jack);
		}
		if (logo_jack2 != null) {
			logo_jack2.reload();
			TextureManager.addToActive(logo_jack2);
		}
		if (logo_jack3 != null) {
			logo_jack3.reload();
			TextureManager.addToActive(logo_jack3);
		}
		if (logo_ryan != null) {
			logo_ryan.reload();
			TextureManager.addToActive(logo_ryan);
		}
		if (logo_ryan2 != null) {
			logo_ryan2.reload();
			TextureManager.addToActive(logo_ryan2);
		}
		if (logo_ryan3 != null) {
			logo_ryan3.reload();
			TextureManager.addToActive(logo_ryan3);
		}
		if (logo_kick_ass != null) {
			logo_kick_ass.reload();
			TextureManager.addToActive(logo_kick_ass);
		}
		if (logo_kick_ass2 != null) {
			logo_kick_ass2.reload();
			TextureManager.addToActive(logo_kick_ass2);
		}
		if (logo_kick_ass3 != null) {
			logo_kick_ass3.reload();
			TextureManager.addToActive(logo_kick_ass3);
		}
		if (logo_bond1 != null) {
			logo_bond1.reload();
			TextureManager.addToActive(logo_bond1);
		}
		if (logo_bond2 != null) {
			logo_bond2.reload();
			TextureManager.addToActive(logo_bond2);
		}
		if (logo_bond3 != null) {
			logo_bond3.reload();
			TextureManager.addToActive(logo_bond3);
		}
		if (logo_edward != null) {
			logo_edward.reload();
			TextureManager.addToActive(logo_edward);
		}
		if (logo_edward2 != null) {
			logo_edward2.reload();
			TextureManager.addToActive(logo_edward2);
		}
		if (logo_edward3 != null) {
			logo_edward3.reload();
			TextureManager.addToActive(logo_edward3);
		}
		if (logo_superman != null) {
			logo_superman.reload();
			TextureManager.addToActive(logo_superman);
		}
		if (logo_superman2 != null) {
			logo_superman2.reload();
			TextureManager.addToActive(logo_superman2);
		}
		if (logo_superman3 != null) {
			logo_superman3.reload();
			TextureManager.addToActive(logo_superman3);
		}
		if (logo_jason != null) {
			logo_jason.reload();
			TextureManager.addToActive(logo_jason);
		}
		if (logo_jason2 != null) {
			logo_jason2.reload();
			TextureManager.addToActive(logo_jason2);
		}
		if (logo_jason3 != null) {
			logo_jason3.reload();
			TextureManager.addToActive(logo_jason3);
		}
		if (logo_t800 != null) {
			logo_t800.reload();
			TextureManager.addToActive(logo_t800);
		}
		if (logo_t8002 != null) {
			logo_t8002.reload();
			TextureManager.addToActive(logo_t8002);
		}
		if (logo_t8003 != null) {
			logo_t8003.reload();
			TextureManager.addToActive(logo_t8003);
		}
		if (logo_cooltime != null) {
			logo_cooltime.reload();
			TextureManager.addToActive(logo_cooltime);
		}
		if (logo_cooltime2 != null) {
			logo_cooltime2.reload();
			TextureManager.addToActive(logo_cooltime2);
		}
		if (logo_cooltime3 != null) {
			logo_cooltime3.reload();
			TextureManager.addToActive(logo_cooltime3);
		}
		if (logo_gold != null) {
			logo_gold.reload();
			TextureManager.addToActive(logo_gold);
		}
		if (logo_gold2 != null) {
			logo_gold2.reload();
			TextureManager.addToActive(logo_gold2);
		}
		if (logo_gold3 != null) {
			logo_gold3.reload();
			TextureManager.addToActive(logo_gold3);
		}
		if (logo_power1 != null) {
			logo_power1.reload();
			TextureManager.addToActive(logo_power1);
		}
		if (logo_power2 != null) {
			logo_power2.reload();
			TextureManager.addToActive(logo_power2);
		}
		if (logo_power3 != null) {
			logo_power3.reload();
			TextureManager.addToActive(logo_power3);
		}

	}

}
