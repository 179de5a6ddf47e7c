/*
 * Switches a soldier to the texture for its type, level and new state, then sets its status,
 * feature and animation clock. For states other than called, the soldier is moved so its feet stay
 * on the same line and its body keeps the same outer edge despite the new tile size. A called
 * union soldier is shrunk and placed at the union hall's first stair, opening the hall door; a
 * called tribe soldier is shrunk to 60% at the tribe hall door. getAnimationPeriod gives the frame
 * period per type and state.
 */
package com.qualatia.hunterville.scene;

import com.telrora.rokon.Texture;
import com.qualatia.hunterville.Textures;
import com.qualatia.hunterville.activity.GameActivity;
import com.qualatia.hunterville.constants.GameConstants;
import com.qualatia.hunterville.model.Soldier;
import com.qualatia.hunterville.model.SoldierFeature;
import com.qualatia.hunterville.rule.GameRule;

public class Barrack {
	private SoldierFeatureManager featureMgr;
	private GameScene gameScene;

	public Barrack(SoldierFeatureManager feature, GameScene scene) {
		this.featureMgr = feature;
		this.gameScene = scene;
	}

	public void armSoldier(Soldier soldier, int soldierType, int state) {
		SoldierFeature feature = featureMgr.getSoldierFeatureByType(soldierType);
		Texture t = Textures.getSoldierTexture(soldierType, feature.level, state);

		// Called soldiers skip the anchoring because the branches below place them at a hall
		// instead.
		if (state != Soldier.STATUS_CALLED) {
			// keep the body anchored at the same bottom and side when the texture changes
			float bottomY = soldier.getY() + soldier.getHeight();
			float span;
			// Union soldiers keep the body's right edge fixed: x + width - oldPaddingRight equals
			// newX + tileWidth - newPaddingRight. With x 100, width 80, old padding 10, new
			// padding 12 and tile 90, the edge stays at 170 and newX is 92. The padding lookup
			// uses soldier.feature, which is only replaced further down.
			if (soldier.isUnion()) {
				span = soldier.getWidth();
				span -= soldier.getBodyPaddingRight();
				span += GameConstants.getSoldierBodyPaddingRight(soldier.feature.type, soldier.feature.level, state) * GameActivity.widthScale;
				span -= t.getTileWidth();
				span += soldier.getX();
			} else {
				// Other soldiers keep the left body edge: newX = x + oldPaddingLeft -
				// newPaddingLeft * widthScale, so x 100 with paddings 10 and 6 gives 104.
				span = soldier.getBodyPaddingLeft();
				span -= GameConstants.getSoldierBodyPaddingLeft(soldier.feature.type, soldier.feature.level, state) * GameActivity.widthScale;
				span += soldier.getX();
			}
			soldier.setXY(span, bottomY - t.getTileHeight());
		}
		soldier.setSize(t.getTileWidth(), t.getTileHeight());
		soldier.setTextureTile(t, 0);
		soldier.status = state;
		soldier.feature = feature;
		soldier.lastAnimationTime = 0;

		if (feature.isUnion) {
			switch (state) {
			case Soldier.STATUS_CALLED:
				soldier.setHp(GameRule.getSoldierHP(soldierType, feature.level));
				gameScene.unionHallSprite.openDoor();
				// The soldier is scaled by where the first stair sits inside the hall sprite; a
				// stair at half the hall's width and height halves the tile. Its feet go on the
				// stair point, lifted by the scaled foot padding.
				float wratio = gameScene.unionHallSprite.getStairX(0) / gameScene.unionHallSprite.getWidth();
				float hratio = gameScene.unionHallSprite.getStairY(0) / gameScene.unionHallSprite.getHeight();
				float bwidth = t.getTileWidth() * wratio;
				float bheight = t.getTileHeight() * hratio;
				soldier.setXY(gameScene.unionHallSprite.getStairX(0) + gameScene.unionHallSprite.getX(), gameScene.unionHallSprite.getStairY(0)
						 + gameScene.unionHallSprite.getY()
						 - bheight - GameConstants.getFootPaddingBottom(soldier.feature.type, soldier.feature.level) * hratio
						* GameActivity.heightScale);
				soldier.setSize(bwidth , bheight);
				onSoldierCalled(soldier);
				break;
			case Soldier.STATUS_READY:
				onSoldierReady(soldier);
				break;
			case Soldier.STATUS_MOVING:
				onSoldierMove(soldier);
				break;
			case Soldier.STATUS_FIGHTING:
				onSoldierFight(soldier);
				break;
			case Soldier.STATUS_INJURING:
				onSoldierInjure(soldier);
				break;
			default:
				break;
			}
		} else {// tribe soldier
			switch (state) {
			case Soldier.STATUS_CALLED:
				// Placed at 60% size, offset left and up by 30% of the tile, with a random
				// vertical jitter in [-6, 6).
				soldier.setXY(gameScene.tribeHallSprite.getDoorX() - t.getTileWidth() * 0.3f, gameScene.tribeHallSprite.getDoorY()
						- t.getTileHeight() * 0.3f + (float) (Math.random() * 12 - 6));
				soldier.setSize(t.getTileWidth() * 0.6f, t.getTileHeight() * 0.6f);
				soldier.setHp(GameRule.getSoldierHP(soldierType, feature.level));
				break;
			default:
				break;
			}
		}
	}

	private void onSoldierCalled(Soldier soldier) {
		switch (soldier.feature.type) {
		default:
			break;
		}
	}

	private static void onSoldierMove(Soldier soldier) {
		switch (soldier.feature.type) {
		default:
			break;
		}
	}

	private static void onSoldierReady(Soldier soldier) {
		switch (soldier.feature.type) {
		default:
			break;
		}
	}

	private static void onSoldierFight(Soldier soldier) {
		switch (soldier.feature.type) {
		default:
			break;
		}
	}

	private static void onSoldierInjure(Soldier soldier) {
		switch (soldier.feature.type) {
		default:
			break;
		}
	}

	/**
	 * Union soldiers use 100 while called, 120 for type 8 when ready and 70 otherwise; tribe
	 * soldiers always use 70.
	 */
	public final static int getAnimationPeriod(int soldierType, int level, int status) {
		if (GameConstants.isUnion(soldierType)) {
			if (status == Soldier.STATUS_CALLED) {
				return 100;
			} else if (status == Soldier.STATUS_READY && soldierType == 8) {
				return 120;
			} else {
				return 70;
			}
		} else {
			return 70;
		}
	}
}
