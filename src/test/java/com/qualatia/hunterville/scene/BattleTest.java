/*
 * Plays battles through GameActivity under Robolectric. It starts from the menu, opens a new game
 * and moves the GameScene through tutorial, intro, running, paused, win and lose. The tests read
 * private fields through Host, such as the status, resource, army and bow managers, and drive the
 * scene with taps, keys, drags and frames of game time. They check how sending soldiers spends
 * mana, bow aiming, scrolling limits, hall damage stages, the effects of a win or a loss, music,
 * the soldier and arrow pools, and bomber explosions. Every test starts from the loaded menu set
 * up in the before step.
 */
package com.qualatia.hunterville.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.qualatia.hunterville.R;
import com.qualatia.hunterville.Textures;
import com.qualatia.hunterville.activity.GameActivity;
import com.qualatia.hunterville.model.Arrow;
import com.qualatia.hunterville.model.Soldier;
import com.qualatia.hunterville.preference.GamePreference;
import com.qualatia.hunterville.preference.GameProfile;
import com.qualatia.hunterville.sprites.Hall;
import com.qualatia.hunterville.sprites.PureTextSprite;
import com.qualatia.hunterville.sprites.ResourceSprite;
import com.telrora.rokon.DrawableObject;
import com.telrora.rokon.Host;
import com.telrora.rokon.Layer;
import com.telrora.rokon.Texture;

@RunWith(RobolectricTestRunner.class)
public class BattleTest {
	/**
	 * These mirror the values the scene keeps in gameStatus for each phase.
	 */
	private static final int TUTORIAL = 1, START = 2, RUNNING = 3, PAUSED = 4;

	private GameActivity activity;
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void startToTheMenu() {
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		activity = Host.start().get();
		Host.run(3000);
	}

	/** Menu, New Game, OK: the first battle, in its tutorial. */
	private GameScene newGame() {
		Host.tap(activity, Host.find(activity, "button/bt_newgame.png"));
		Host.tap(activity, Host.find(activity, "main/okbt.png"));
		return (GameScene) Host.scene(activity);
	}

	/** A new game played past its tutorial and intro. */
	private GameScene running() {
		// The back key ends the tutorial, and five seconds then cover the stage intro, so the
		// scene is running when this returns.
		GameScene scene = newGame();
		Host.key(activity, KeyEvent.KEYCODE_BACK);
		Host.run(5000);
		assertEquals(RUNNING, status(scene));
		return scene;
	}

	private static int status(GameScene scene) {
		return Host.<Integer>field(scene, "gameStatus");
	}

	private static ResourceManager resource(GameScene scene) {
		return Host.field(scene, "resource");
	}

	/**
	 * Hall objects are left out even when they pass the Soldier check, so only soldiers sent out
	 * on the union side are counted.
	 */
	private static List<Soldier> unionSoldierList(GameScene scene) {
		List<Soldier> soldiers = new ArrayList<Soldier>();
		for (DrawableObject o : scene.getLayer(4).getObjects())
			if (o instanceof Soldier && !(o instanceof Hall) && ((Soldier) o).isUnion())
				soldiers.add((Soldier) o);
		return soldiers;
	}

	private static boolean inBattle(GameScene scene, Class<?> kind) {
		for (DrawableObject o : scene.getLayer(4).getObjects())
			if (kind.isInstance(o))
				return true;
		return false;
	}

	private int unionSoldiers(GameScene scene) {
		return unionSoldierList(scene).size();
	}

	@Test
	public void tutorialFirstThenTheStageIntroThenPlay() {
		GameScene scene = newGame();
		assertEquals(TUTORIAL, status(scene));
		assertNotNull(Host.find(activity, "tutorial.png"));
		Host.tap(activity, 400, 200);
		// A touch is ignored until the tutorial has shown for 1.6 s; after 1600 ms of frames the
		// next tap moves on to the intro.
		assertEquals("a touch before 1.6 s keeps the tutorial", TUTORIAL, status(scene));
		Host.run(1600);
		Host.tap(activity, 400, 200);
		assertEquals(START, status(scene));
		assertNull(Host.find(activity, "tutorial.png"));
		// During the intro, layer 7 holds the stage label, and it is empty again once play starts.
		assertTrue("Stage : 1", scene.getLayer(7).getObjects().get(0) instanceof PureTextSprite);
		Host.run(5000);
		assertEquals(RUNNING, status(scene));
		assertTrue(scene.getLayer(7).getObjects().isEmpty());

		activity.moveToScene(GameActivity.SCENE_MAIN);
		scene = newGame();
		Host.key(activity, KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals("any key ends the tutorial", START, status(scene));

		activity.restartGame();
		// Only the first battle of a new game shows the tutorial; restartGame opens straight into
		// the intro.
		assertEquals("later battles go straight to the intro", START, status((GameScene) Host.scene(activity)));
	}

	@Test
	public void tribeWavesComeFightAndPayGoldForKills() {
		GameScene scene = running();
		ArmyManager army = Host.field(scene, "armyManager");
		int gold = resource(scene).getGold();
		// This tap turns the bow on, so arrows help the soldiers sent below to get a first kill
		// sooner.
		Host.tap(activity, 690, 437);
		// Up to 90 rounds each send a soldier from the first logo and then run a second, stopping
		// at the first kill.
		for (int i = 0; i < 90 && army.getKilledEnemyNum() == 0; i++) {
			Host.tap(activity, 60, 440);
			Host.run(1000);
		}
		assertTrue(army.getKilledEnemyNum() > 0);
		Host.run(2000);
		// Gold is paid when the body is removed, so two more seconds run before the check.
		assertTrue("the reward comes when the body is gone", resource(scene).getGold() > gold);
		assertTrue(scene.tribeHallSprite.getHp() > 0);
	}

	@Test
	public void logosSendSoldiersForManaWithACooldown() {
		GameScene scene = running();
		ResourceManager resource = resource(scene);
		resource.setMana(0);
		Host.tap(activity, 60, 440);
		assertEquals("too little mana sends nothing", 0, unionSoldiers(scene));

		resource.setMana(resource.getManaCapacity());
		// Logos are 72 pixels apart starting at x 20, so 60 falls on the first and 130 on the
		// second, whose type is still locked in a fresh game.
		Host.tap(activity, 130, 440);
		assertEquals("a locked type sends nothing", 0, unionSoldiers(scene));

		int mana = resource.getMana();
		Host.tap(activity, 60, 440);
		assertEquals(1, unionSoldiers(scene));
		assertTrue(resource.getMana() < mana);
		Host.tap(activity, 60, 440);
		// A second tap right away sends nothing, because the first logo is cooling down.
		assertEquals("cooling down", 1, unionSoldiers(scene));
	}

	@Test
	public void manaBoosterLevelsUpWhenHalfFull() {
		GameScene scene = running();
		ResourceManager resource = resource(scene);
		DrawableObject booster = Host.find(activity, "mana_booster.png");
		int capacity = resource.getManaCapacity();
		resource.setMana(capacity);
		// The booster is tapped only after a second of frames, so its state has settled before the
		// taps.
		Host.run(1000);
		resource.setMana(capacity / 2 - 5);
		Host.tap(activity, booster.getX() + 30, booster.getY() + 30);
		// Mana at capacity / 2 − 5 is below half, so the tap changes nothing; with full mana the
		// capacity rises, about half of the mana is spent, and the booster reaches level 2.
		assertEquals("less than half holds its level", capacity, resource.getManaCapacity());
		resource.setMana(capacity);
		Host.tap(activity, booster.getX() + 30, booster.getY() + 30);
		assertTrue(resource.getManaCapacity() > capacity);
		assertTrue(resource.getMana() <= capacity / 2 + 10);
		assertEquals(2, (int) Host.<Integer>field(booster, "level"));

		// A capacity raised in a run where mana holds still is shown at once.
		ResourceSprite counts = Host.field(scene, "resourceSprite");
		Host.run(100);
		// Both onRun calls see the same mana, so only the capacity change can update the shown
		// digits.
		counts.onRun(SystemClock.uptimeMillis());
		resource.setManaCapacity(1234);
		counts.onRun(SystemClock.uptimeMillis());
		Texture[] digits = Host.field(counts, "number_texture");
		PureTextSprite[] shown = Host.field(counts, "mManaCapacitySprites");
		// For 1234 each digit is drawn with the texture at its own value, so the four sprites show
		// number_texture[1] to [4].
		for (int i = 0; i < 4; i++)
			assertEquals(digits[i + 1], shown[i].getTexture());
	}

	@Test
	public void bowSwitchesAimsAndItsArrowsLand() {
		GameScene scene = running();
		BowManager bow = Host.field(scene, "arrowManager");
		assertFalse(bow.switchOn);
		Host.tap(activity, 690, 437);
		assertTrue(bow.switchOn);
		Host.run(3000);
		// A lastInsertIndex of −1 means no arrow is in flight; after three seconds with the bow
		// on, one must be.
		assertNotEquals("arrows in flight", -1, (int) Host.<Integer>field(bow, "lastInsertIndex"));

		DrawableObject rudder = Host.find(activity, "rudder.png");
		float middle = rudder.getY();
		float angle = scene.unionHallSprite.getChimneyRotation();
		long now = SystemClock.uptimeMillis();
		// A touch held at (30, 210), above the rudder's middle, raises the rudder and lowers the
		// chimney angle; letting go puts the rudder back in the middle.
		Host.touch(activity, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 30, 210, 0));
		Host.run(500);
		assertTrue(rudder.getY() < middle);
		assertTrue(scene.unionHallSprite.getChimneyRotation() < angle);
		Host.touch(activity, MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 30, 210, 0));
		Host.run(100);
		assertEquals(middle, rudder.getY(), 0.01f);

		Host.tap(activity, 690, 437);
		assertFalse(bow.switchOn);
	}

	@Test
	public void scrollingStaysInBoundsAndNotOnTheAnchorOrBar() {
		GameScene scene = running();
		float x = Host.window(scene).x;
		Host.drag(activity, 500, 150, 300);
		// Dragging 300 pixels moves the window by the same amount. Far larger drags stop at 999
		// one way and 0 the other.
		assertEquals(x + 300, Host.window(scene).x, 1f);
		Host.drag(activity, 500, 150, 3000);
		assertEquals(999, Host.window(scene).x, 0.5f);
		Host.drag(activity, 100, 150, -3000);
		assertEquals(0, Host.window(scene).x, 0.5f);

		// Drags that start on the anchor at (30, 290) or in the bottom bar at y 440 leave the
		// window where it was.
		Host.drag(activity, 30, 290, -300);
		assertEquals("not on the anchor", 0, Host.window(scene).x, 0.5f);
		Host.drag(activity, 500, 440, -300);
		assertEquals("not in the bottom bar", 0, Host.window(scene).x, 0.5f);
	}

	@Test
	public void landingArrowsShakeAndVibrateWhenSwitchedOn() {
		GameProfile profile = new GameProfile(activity);
		profile.setSpecialEffect(true);
		profile.setVibratorOn(true);
		GameScene scene = running();
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		Host.tap(activity, 690, 437);
		DrawableObject lawn = Host.find(activity, "bg_lawn_left.png");
		float lawnY = lawn.getY();
		boolean shook = false;
		// Up to 200 frames of 33 ms, about 6.6 s, are run until the lawn moves off its resting y,
		// which shows a shake.
		for (int i = 0; i < 200 && !shook; i++) {
			Host.run(33);
			shook = lawn.getY() != lawnY;
		}
		assertTrue(shook);
		assertTrue(shadowOf(vibrator).getMilliseconds() > 0);
	}

	@Test
	public void oneBigHitBreaksEachHallDownToItsLastStage() {
		GameScene scene = running();
		// A quarter of the hit points reached in one step must still jump both halls to their
		// third damage texture; the union hall is left with two stairs and the tribe hall with
		// condition 3.
		scene.unionHallSprite.setHp(scene.unionHallSprite.getHp() / 4);
		scene.tribeHallSprite.setHp(scene.tribeHallSprite.getHp() / 4);
		Host.run(100);
		assertEquals(Textures.union_hall3, scene.unionHallSprite.getTexture());
		assertEquals("the damaged hall's stairs", 2, scene.unionHallSprite.getMaxStair());
		assertEquals(Textures.trible_hall3, scene.tribeHallSprite.getTexture());
		assertEquals(3, (int) Host.<Integer>field(scene.tribeHallSprite, "towerCondition"));
	}

	@Test
	public void winSavesProgressAndShowsItsPanel() {
		GamePreference preference = new GamePreference(activity);
		running();
		// A minute of the first battle runs before restartGame, so a score timed from the wrong
		// start would fall well outside the 2% margin.
		Host.run(60000);
		activity.restartGame();
		long start = SystemClock.uptimeMillis();
		GameScene scene = (GameScene) Host.scene(activity);
		Host.run(5000);
		resource(scene).addGold(10000);
		scene.tribeHallSprite.setHp(0);
		Host.run(33);
		long played = SystemClock.uptimeMillis() - start;
		// The score is five times the gold earned per minute: 10000 gold over about 5033 ms gives
		// 10000 × 300000 / 5033, about 596,000.
		assertEquals("gold per minute of this battle, times 5", 10000 * 300000.0 / played, preference.getScore(), 10000 * 300000.0 / played * 0.02);
		assertNotNull(Host.find(activity, "button/bt_upgrade.png"));
		assertNotNull(Host.find(activity, "button/bt_home.png"));
		assertEquals(1, preference.getStage());
		assertTrue(preference.getCurrentGold() > 0);
		assertTrue(new GameProfile(activity).getScore() > 0);
		assertEquals("feature view", 1, activity.getInterface().getChildCount());

		Host.tap(activity, Host.find(activity, "button/bt_upgrade.png"));
		assertTrue(Host.scene(activity) instanceof UpgradeScene);
		assertEquals(0, activity.getInterface().getChildCount());
	}

	@Test
	public void loseKeepsASixthOfTheGoldWonAndRestarts() {
		GamePreference preference = new GamePreference(activity);
		GameScene scene = running();
		resource(scene).addGold(600);
		scene.unionHallSprite.setHp(0);
		Host.run(100);
		assertNotNull(Host.find(activity, "lose_anger.png"));
		// A loss keeps a sixth of the battle's gold; for example, 600 gold would save 100.
		assertEquals(resource(scene).getGold() / 6, preference.getCurrentGold());

		Host.tap(activity, Host.find(activity, "button/bt_restart.png"));
		GameScene again = (GameScene) Host.scene(activity);
		assertNotEquals(scene, again);
		assertEquals(START, status(again));
	}

	@Test
	public void pausePanelContinuesRestartsOpensOptionsAndGoesHome() {
		GameScene scene = running();
		Host.tap(activity, Host.find(activity, "pause.png"));
		assertEquals(PAUSED, status(scene));
		Host.tap(activity, Host.find(activity, "button/bt_continue.png"));
		assertEquals(RUNNING, status(scene));

		// Back during play pauses as the pause button does, and Options from the pause panel
		// returns to the same scene object, not a new one.
		Host.key(activity, KeyEvent.KEYCODE_BACK);
		assertEquals(PAUSED, status(scene));
		Host.tap(activity, Host.find(activity, "button/bt_options.png"));
		assertTrue(Host.scene(activity) instanceof OptionScene);
		Host.tap(activity, Host.find(activity, "settings/bt_done.png"));
		assertEquals(scene, Host.scene(activity));

		Host.key(activity, KeyEvent.KEYCODE_BACK);
		Host.tap(activity, Host.find(activity, "button/bt_restart.png"));
		assertNotEquals(scene, Host.scene(activity));

		scene = (GameScene) Host.scene(activity);
		Host.run(5000);
		// The first back pauses the battle and the second leaves it for the menu.
		Host.key(activity, KeyEvent.KEYCODE_BACK);
		Host.key(activity, KeyEvent.KEYCODE_BACK);
		assertTrue(Host.scene(activity) instanceof MainScene);
	}

	@Test
	public void battleMusicLoops() {
		running();
		MediaPlayer music = players.get(players.size() - 1);
		assertEquals(R.raw.bgm_longlonglongversion, shadowOf(music).getSourceResId());
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
		// Every track before the battle music must be released, which Robolectric reports as the
		// END state.
		for (MediaPlayer replaced : players.subList(0, players.size() - 1))
			assertEquals("a replaced track is released", ShadowMediaPlayer.State.END, shadowOf(replaced).getState());
	}

	@Test
	public void soldierPoolDropsSendsWhenFullAndReusesFreedSlots() {
		GameScene scene = running();
		ArmyManager army = Host.field(scene, "armyManager");
		// 520 sends exceed the 512-soldier pool, so extra sends are dropped and created units
		// match the soldiers actually on the field.
		for (int i = 0; i < 520; i++)
			army.sendSoldier(1);
		int sent = unionSoldiers(scene);
		assertTrue(sent <= 512);
		assertEquals(sent, army.getCreatedUnits());
		for (Soldier soldier : unionSoldierList(scene))
			soldier.setHp(0);
		Host.run(3000);
		assertEquals(0, unionSoldiers(scene));
		// After the dead are cleared, a new send must find a free slot again.
		army.sendSoldier(1);
		assertEquals(1, unionSoldiers(scene));
	}

	@Test
	public void twoSoldiersOrArrowsFreedAtTheHeadInOneFrameKeepThePoolsApart() {
		GameScene scene = running();
		ArmyManager army = Host.field(scene, "armyManager");
		for (int i = 0; i < 3; i++)
			army.sendSoldier(1);
		List<Soldier> sent = unionSoldierList(scene);
		// Killing the second and third soldiers frees two slots in one frame; the three sends
		// after that must not take the living soldier's slot, leaving four on the field.
		sent.get(1).setHp(0);
		sent.get(2).setHp(0);
		Host.run(3000);
		assertEquals(1, unionSoldiers(scene));
		for (int i = 0; i < 3; i++)
			army.sendSoldier(1);
		assertEquals("the living soldier's slot is not handed out", 4, unionSoldiers(scene));

		BowManager bow = Host.field(scene, "arrowManager");
		MaxStack<Arrow>[] arrows = Host.field(bow, "mArrows");
		Host.tap(activity, 690, 437);
		// Frames run until the in-flight list holds at least two arrows, seen as the head having a
		// next entry. Then the bow is switched off.
		for (int i = 0; i < 200 && arrows[(int) Host.<Integer>field(bow, "lastInsertIndex")].next == -1; i++)
			Host.run(33);
		Host.tap(activity, 690, 437);
		int head = Host.field(bow, "lastInsertIndex");
		Texture crater = Textures.game_element_fire_crater;
		// The head arrow and the one after it are put on the last crater frame with an old
		// animation time, so both finish in the same frame.
		for (int i : new int[] { head, arrows[head].next }) {
			arrows[i].data.status = Arrow.STATUS_LAND;
			arrows[i].data.setTextureTile(crater, crater.getTileCount() - 1);
			arrows[i].data.lastAnimationTime = 0;
		}
		Host.run(300);
		int pooled = 0;
		// The free list, starting at lastHideIndex, must hold only hidden arrows. Together with
		// the in-flight list it must count exactly MAX_ARROWS. The pooled bound stops the walk if
		// the links form a loop.
		for (int i = Host.field(bow, "lastHideIndex"); i != -1 && pooled <= BowManager.MAX_ARROWS; i = arrows[i].next, pooled++)
			assertEquals("a free arrow is a finished one", Arrow.STATUS_HIDE, arrows[i].data.status);
		for (int i = Host.field(bow, "lastInsertIndex"); i != -1 && pooled <= BowManager.MAX_ARROWS; i = arrows[i].next)
			pooled++;
		assertEquals(BowManager.MAX_ARROWS, pooled);
	}

	@Test
	public void bombersBlowUpIntoAMushroomAndWildFire() {
		GameScene scene = newGame();
		GamePreference preference = new GamePreference(activity);
		// Upgrades are saved before restartGame because the new battle reads its levels when it
		// starts.
		preference.setLevel(5, 3);
		preference.setLevel(33, 4);
		activity.restartGame();
		scene = (GameScene) Host.scene(activity);
		Host.run(5000);
		boolean mushroom = false, fire = false;
		for (int i = 0; i < 60 && !(mushroom && fire); i++) {
			resource(scene).setMana(resource(scene).getManaCapacity());
			// 20 + 72 × 4 + 40 = 348 lands on the fifth logo. Mana is refilled before each send so
			// that only the cooldown limits sending.
			Host.tap(activity, 20 + 72 * 4 + 40, 440);
			Host.run(500);
			mushroom |= inBattle(scene, com.qualatia.hunterville.sprites.MushroomSprite.class);
			fire |= inBattle(scene, com.qualatia.hunterville.sprites.WildFireSprite.class);
		}
		assertTrue(mushroom);
		assertTrue(fire);

		ArmyManager army = Host.field(scene, "armyManager");
		// Up to 900 frames of 33 ms, about 30 s, run until no wild fire is left on the field.
		// After that the army manager must hold no fire.
		for (int i = 0; i < 900 && fire; i++) {
			Host.run(33);
			fire = inBattle(scene, com.qualatia.hunterville.sprites.WildFireSprite.class);
		}
		assertFalse(fire);
		assertNull("a burnt-out fire burns no one", Host.field(army, "wildFire"));
	}
}
