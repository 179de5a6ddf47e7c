/*
 * Exercises the upgrade screen through real taps on screen points. Each test first resets the
 * saved preferences to 5000 gold with first use off, then opens the screen from the menu's
 * continue button. Grid cells are hit at the centre of the scene's upgradeRect entries. Results
 * are read back from GamePreference and GameRule and from the scene's private sprites. The tests
 * cover selection and its slide-in animation, buying, too little gold, the top level, the levels a
 * battle uses and the ways back to the menu.
 */
package com.qualatia.hunterville.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.qualatia.hunterville.activity.GameActivity;
import com.qualatia.hunterville.constants.GameConstants;
import com.qualatia.hunterville.model.Soldier;
import com.qualatia.hunterville.preference.GamePreference;
import com.qualatia.hunterville.rule.GameRule;
import com.qualatia.hunterville.sprites.Hall;
import com.qualatia.hunterville.sprites.PureTextSprite;
import com.telrora.rokon.DrawableObject;
import com.telrora.rokon.Host;
import com.telrora.rokon.Sprite;
import com.telrora.rokon.Texture;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
	private GameActivity activity;
	private GamePreference preference;
	private UpgradeScene scene;

	@Before
	public void openTheUpgradeScreen() {
		activity = Host.start().get();
		preference = new GamePreference(activity);
		// Resetting first means levels and gold left by an earlier run cannot change what a test
		// counts.
		preference.reset();
		preference.setFirstUse(false);
		preference.setCurrentGold(5000);
		Host.run(3000);
		Host.tap(activity, Host.find(activity, "button/bt_continue.png"));
		scene = (UpgradeScene) Host.scene(activity);
	}

	private void pick(int row, int col) {
		// upgradeRect is indexed [row][col]; tapping the centre of a cell keeps the hit inside it
		// whatever its size.
		RectF cell = Host.<RectF[][]>field(scene, "upgradeRect")[row][col];
		Host.tap(activity, cell.centerX(), cell.centerY());
	}

	private void tapUpgrade() {
		Host.tap(activity, Host.find(activity, "button/bt_upgrade.png"));
	}

	private Texture shownGold() {
		return Host.<Sprite>field(scene, "goldSprite").getTexture();
	}

	@Test
	public void pickingAnElementMovesTheMaskAndSlidesInItsPaper() {
		pick(2, 1);
		RectF cell = Host.<RectF[][]>field(scene, "upgradeRect")[2][1];
		DrawableObject mask = Host.find(activity, "options/option_select.png");
		// The selection mask is placed at the cell's top-left corner, within 0.01.
		assertEquals(cell.left, mask.getX(), 0.01f);
		assertEquals(cell.top, mask.getY(), 0.01f);
		// The first object of layer 2 is the picked element's name text. It starts left of x = 0,
		// and 600 ms later it has slid to x = 6.
		DrawableObject name = scene.getLayer(2).getObjects().get(0);
		assertTrue("starts off the paper", name.getX() < 0);
		Host.run(600);
		assertEquals(6, name.getX(), 0.01f);
		assertTrue(Host.find(activity, "options/option_need_gold.png") != null);
	}

	@Test
	public void upgradeSpendsGoldAndRaisesTheSavedLevel() {
		pick(0, 1);
		Texture goldBefore = shownGold();
		tapUpgrade();
		// Cell (0, 1) is element type 2 in the saved levels, and one upgrade takes it from level 0
		// to 1.
		assertEquals(1, preference.getLevel(2));
		// The price is the requirement for type 2 at its old level 0, so the gold left is 5000
		// minus that.
		assertEquals(5000 - GameRule.getUpgradeRequirement(2, 0), preference.getCurrentGold());
		// A different gold texture object shows that the gold amount was redrawn.
		assertNotSame(goldBefore, shownGold());
		// Host.pressed means a red below 1, so the button must be back to its normal colour after
		// the tap.
		assertFalse(Host.pressed((Sprite) Host.find(activity, "button/bt_upgrade.png")));
	}

	@Test
	public void tooLittleGoldShowsTheAlertUntilTheNextTap() {
		preference.setCurrentGold(10);
		pick(3, 0);
		tapUpgrade();
		// Cell (3, 0) is element 37; with only 10 gold, both its level and the gold stay
		// unchanged.
		assertEquals(0, preference.getLevel(37));
		assertEquals(10, preference.getCurrentGold());
		PureTextSprite alert = Host.field(scene, "poorSprite");
		assertTrue(alert.isAdded());
		// Picking any other cell takes the alert off its layer.
		pick(0, 0);
		assertFalse(alert.isAdded());
	}

	@Test
	public void anElementAtItsTopLevelIgnoresUpgrade() {
		preference.setLevel(37, GameConstants.getMaxLevelByType(37));
		activity.moveToScene(GameActivity.SCENE_MAIN);
		// The top level is set again after newGame, so that it holds when the screen opens
		// whatever newGame does to saved levels.
		activity.newGame();
		preference.setLevel(37, GameConstants.getMaxLevelByType(37));
		// This is enough gold for any price, so only the top level can stop the upgrade.
		preference.setCurrentGold(100000);
		activity.continueGame();
		scene = (UpgradeScene) Host.scene(activity);
		pick(3, 0);
		tapUpgrade();
		assertEquals(GameConstants.getMaxLevelByType(37), preference.getLevel(37));
		assertEquals(100000, preference.getCurrentGold());
	}

	@Test
	public void battleUsesTheLevelsBought() {
		pick(0, 1);
		tapUpgrade();
		pick(2, 0);
		tapUpgrade();
		Host.tap(activity, Host.find(activity, "button/bt_battle.png"));
		GameScene battle = (GameScene) Host.scene(activity);
		// Cell (2, 0) raises the hall, so the battle's hall starts with the level 1 tower HP.
		assertEquals(GameRule.getTowerHP(1), battle.unionHallSprite.getHp());
		// After 5000 ms and with 1000 mana, the tap at (130, 440) must send a type 2 unit. Halls
		// are excluded from the search of layer 4 so that only a sent unit counts.
		Host.run(5000);
		Host.<ResourceManager>field(battle, "resource").setMana(1000);
		Host.tap(activity, 130, 440);
		boolean bondSent = false;
		for (DrawableObject o : battle.getLayer(4).getObjects())
			bondSent |= o instanceof Soldier && !(o instanceof Hall) && ((Soldier) o).feature.type == 2;
		assertTrue(bondSent);
	}

	@Test
	public void homeAndBackGoToTheMenu() {
		Host.tap(activity, Host.find(activity, "button/bt_home.png"));
		assertTrue(Host.scene(activity) instanceof MainScene);
		Host.tap(activity, Host.find(activity, "button/bt_continue.png"));
		// The back key on the upgrade screen leads to the menu as well.
		Host.key(activity, KeyEvent.KEYCODE_BACK);
		assertTrue(Host.scene(activity) instanceof MainScene);
	}
}
