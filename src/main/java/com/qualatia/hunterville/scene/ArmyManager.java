/*
 * Runs the battlefield each tick: it spawns the soldiers TribleBuilder picks, advances the bomb's
 * mushroom cloud and wild fire, and steps each active soldier through a status machine (called,
 * ready, moving, fighting, injuring, died). Soldiers live in a fixed pool of nodes threaded into
 * two index-linked lists, an active list headed by lastSentSoldier and a free list headed by
 * lastKilledSoldier. sendSoldier moves a node from free to active, and onRun moves faded-out dead
 * ones back. Status changes go through barrack.armSoldier, while scene.phyx supplies target checks
 * and area damage.
 */
package com.qualatia.hunterville.scene;

import android.os.SystemClock;

import com.telrora.rokon.Texture;
import com.telrora.rokon.Window;
import com.qualatia.hunterville.GameRunnable;
import com.qualatia.hunterville.Textures;
import com.qualatia.hunterville.activity.GameActivity;
import com.qualatia.hunterville.activity.SoundManager;
import com.qualatia.hunterville.constants.GameConstants;
import com.qualatia.hunterville.constants.SoundConstants;
import com.qualatia.hunterville.controller.ShakeManager;
import com.qualatia.hunterville.model.Soldier;
import com.qualatia.hunterville.rule.GameRule;
import com.qualatia.hunterville.sprites.MushroomSprite;
import com.qualatia.hunterville.sprites.WildFireSprite;
import com.qualatia.hunterville.util.LogUtil;
import com.qualatia.hunterville.util.VibratorManager;

import java.lang.reflect.Array;
import java.util.Random;

public class ArmyManager implements GameRunnable
{
	private static final int MAX_BATTLE_SOLDIER = 512;
	/**
	 * Pool nodes for both lists; next holds the index of the following node in whichever list the
	 * node is in, and -1 ends a list. The active list is ordered newest first, because sendSoldier
	 * pushes onto its head.
	 */
	private MaxStack<Soldier>[] mSoldiers;	private int lastKilledSoldier;	private int lastSentSoldier;
	private Barrack barrack;
	private float gameHeight;
	private Random random;
	private int layer_battle;
	private GameScene scene;
	private int killedEnemies;
	private MushroomSprite mushroom;
	private WildFireSprite wildFire;
	private TribleBuilder tribleBuilder;
	private boolean vibratorOn;	private boolean effectOn;
	private int createUnit;
	private ShakeManager shakeManager;
	/**
	 * Time of the previous onRun, used for the frame delta; initData sets it so the first delta is
	 * measured from construction.
	 */
	private long lastUpdateTime;

	public ArmyManager( int layer,float gameAreaHeight, Barrack barrack, GameScene scene, int stage ){
		layer_battle = layer;
		this.scene = scene;
		gameHeight = gameAreaHeight;
		this.barrack = barrack;
		killedEnemies = 0;
		createUnit = 0;
		tribleBuilder = new TribleBuilder( stage );
		random = new Random(  );
		shakeManager = new ShakeManager( scene ); 
		initData();
	}
	
	/**
	 * Only the first MAX_BATTLE_SOLDIER entries are filled. The two extra array entries stay null
	 * and are never linked. Every slot starts as STATUS_DIED, which sendSoldier requires before
	 * it reuses a slot.
	 */
	private void initData() {
		// soldier stack
		mSoldiers = (MaxStack<Soldier>[]) Array.newInstance(MaxStack.class, MAX_BATTLE_SOLDIER+2);
		for( int i = 0; i < MAX_BATTLE_SOLDIER; i++ ){
			mSoldiers[i] = new MaxStack<Soldier>();
			Soldier s = new Soldier( 0,0,0,0 );
			s.status = Soldier.STATUS_DIED;
			mSoldiers[i].data = s;
			// Chains slot i to slot i+1, so the whole pool starts as one free list beginning at
			// slot 0.
			mSoldiers[i].next = i + 1;
		}
		mSoldiers[MAX_BATTLE_SOLDIER-1].next = -1;
		lastKilledSoldier = 0;
		// -1 marks an empty active list, so the onRun loop runs zero times until sendSoldier is
		// called.
		lastSentSoldier = -1;
		
		lastUpdateTime = SystemClock.uptimeMillis(  );
	}

	public void setVirbratorOn( boolean value ){
		vibratorOn = value;
	}
	
	public void setSpecialEffectOn( boolean value ){
		effectOn = value;
		// The shake manager is also told, although onRun and the bomb code additionally check
		// effectOn themselves.
		shakeManager.setEffectOn( value );
	}
	
	@Override
	public void onRun(long now)
	{		
		// create soldier
		int type = tribleBuilder.createSoldier(now);
		// Only types that GameConstants.isSoldier accepts are spawned; any other result from the
		// builder means nothing is sent this tick.
		if( GameConstants.isSoldier( type ) ){
			sendSoldier( type );
		}
		
		// wild fire
		if( wildFire != null && wildFire.isAdded() ){
			wildFire.onRun( now );
			// Once extinguished, the sprite is removed and the reference dropped, so checkOnFire
			// stops tinting soldiers and onMove stops burning them.
			if( wildFire.isFireExtinguished() ){
				wildFire.remove();
				wildFire = null;
			}
		}
		
		// mushroom
		if( mushroom != null && mushroom.isAdded() ){
			mushroom.onRun( now );
			if( mushroom.isStrikeFrame() ){
				// On the strike frame the cloud hits its own horizontal span twice: full damage
				// with the false flag that union soldiers pass, and a third of it with the true
				// flag. For example, damage 90 deals 90 and 30.
				scene.phyx.doDamageToArea( mushroom.getX(), mushroom.getX()+mushroom.getWidth(), mushroom.getDamage(), false);
				scene.phyx.doDamageToArea( mushroom.getX(), mushroom.getX()+mushroom.getWidth(), mushroom.getDamage()/3, true);
			}
			if( mushroom.isEnd() ){
				mushroom.remove();
				mushroom = null;
			}
		}
		
		if( effectOn ){
			shakeManager.onRun(now);
		}
				
		// The delta is capped at 50 ms, so after a long gap a soldier moves no further than one 50
		// ms step; a 120 ms gap gives deltaTime 0.05 s.
		long elapsed = now - lastUpdateTime;
		if( elapsed > 50 ){
			elapsed = 50;
		}
		float deltaTime = elapsed*1f/1000;
		
		// last trails i as the previous node still in the active list, which the unlink step needs
		// in order to bypass a removed node.
		int last = lastSentSoldier;
		for( int i = lastSentSoldier; i != -1; ){
			boolean ignoreDead = true;
			// next is read before the handlers run, because removing this node overwrites its next
			// to join the free list.
			int next = mSoldiers[i].next;
			Soldier s = mSoldiers[i].data;
			boolean hasTarget;
			// Union soldiers test from their left x with the false flag, and others from their
			// right edge with the true flag, each paired with getAttackArea.
			if( s.feature.isUnion ){
				hasTarget = scene.phyx.hasTarget( s.getX(), s.getAttackArea(), false );
			} else {				
				hasTarget = scene.phyx.hasTarget( s.getX()+s.getWidth(), s.getAttackArea(), true );
			}
			switch( s.status ){
			case Soldier.STATUS_CALLED:
				onCalled( s, now,deltaTime ,hasTarget);
				break;
			case Soldier.STATUS_READY:
				onReady( s, now,hasTarget );
				break;
			case Soldier.STATUS_MOVING:
				onMove( s, now,deltaTime ,hasTarget);
				break;
			case Soldier.STATUS_FIGHTING:
				onFight( s, now ,deltaTime,hasTarget );
				break;
			case Soldier.STATUS_INJURING:
				onInjure( s, now ,deltaTime,hasTarget);
				break;
			case Soldier.STATUS_DIED:
				// A soldier entering this state at full alpha is counted and taken out of physics
				// on that first frame only, since every later frame multiplies alpha by 0.93. Type
				// 5 skips the fade, so it is counted and recycled in the same frame.
				if( s.getAlpha() > 0.99f || s.feature.type==5 ){ // count the kill and take it out of the physics
					if( !s.isUnion() ){
						killedEnemies++;
					}
					scene.phyx.remove( s );
				}
				// Other soldiers fade for about 32 frames before recycling, since 0.93^31 ≈ 0.105
				// but 0.93^32 ≈ 0.098.
				if( s.getAlpha() < 0.1f || s.feature.type==5 ){ // disappear
					ignoreDead = false;
					s.remove();
					// The gold reward is credited when the body disappears, not at the moment of
					// death.
					int reward = GameRule.getSoldierReward( s.feature.type, s.feature.level );
					scene.retrieveGold( reward );
					
					// delete from the list and add it to killed list
					mSoldiers[last].next = mSoldiers[i].next;
					// When the removed node is the head, the write through last only touched the
					// node itself. The head pointer has to move here instead, and last with it.
					if( lastSentSoldier == i ){
						lastSentSoldier = mSoldiers[i].next;
						last = lastSentSoldier;
					}
					
					// Pushes the slot onto the head of the free list, so sendSoldier reuses the
					// most recently emptied slot first.
					mSoldiers[i].next = lastKilledSoldier;
					lastKilledSoldier = i;
				} else {
					// fade out the dead
					s.setRGB( s.getRed()*0.85f, s.getGreen()*0.85f, s.getBlue()*0.85f );
					s.setAlpha( s.getAlpha()*0.93f );
				}
				break;
			}
			
			// Soldiers that are already injuring, dead or still arriving are exempt. Any other
			// soldier with a critical strike or no hp left switches to injuring, and onInjure then
			// chooses between dying and moving.
			if( s.status != Soldier.STATUS_INJURING 
					&& s.status != Soldier.STATUS_DIED 
					&& s.status != Soldier.STATUS_CALLED
					&& ( s.hasSufferCriticalStrike()|| s.getHp() <= 0 ) ){ // critical strike or energy run out
				barrack.armSoldier( s, s.feature.type, Soldier.STATUS_INJURING );
			}
			
			// Runs after the check above for every soldier, so injury state is consumed in the
			// frame it is seen.
			s.clearInjure();
			
			// A removed node must not become last; otherwise the next unlink would write into a
			// node that is already on the free list.
			if( ignoreDead ){ 
				last = i; // remember the previous node
			}
			i = next;
		}
		lastUpdateTime = now;
	}

	/**
	 * Handles a soldier arriving on the field. If a target is already in reach, the soldier is
	 * snapped to full tile size on the ground, joins physics and arms. Otherwise, once per
	 * animation period, union soldiers step down the union hall's stairs and others drop from
	 * above, and each switches to its next state on reaching the ground.
	 */
	private void onCalled(Soldier s, long now,float deltaTime ,boolean hasTarget) {
		if( hasTarget ){
			float w = s.getWidth();
			s.setSize( s.getTexture().getTileWidth(), s.getTexture().getTileHeight() );
			// w is the width before the resize, so x shifts left by that old width while the
			// bottom is set to gameHeight.
			s.setXY( s.getX()-w, gameHeight-s.getTexture().getTileHeight() );
			scene.phyx.add( s );
			armYourself( s );
		} else if( now - s.lastAnimationTime > Barrack.getAnimationPeriod( s.feature.type, s.feature.level, Soldier.STATUS_CALLED )){
			if( s.feature.isUnion ){
				if( s.stairStep < scene.unionHallSprite.getMaxStair() ){
					
					float sx = scene.unionHallSprite.getStairX( s.stairStep );
					float sy = scene.unionHallSprite.getStairY( s.stairStep );
					
					// The stair's position relative to the hall size scales the tile. For example,
					// a stair at half the hall's width and height draws the soldier at half its
					// tile size.
					float wratio = sx/scene.unionHallSprite.getWidth();
					float hratio = sy/scene.unionHallSprite.getHeight();
					float sw = s.getTexture().getTileWidth()*wratio;
					float sh = s.getTexture().getTileHeight()*hratio;
				
					// Foot paddings are scaled by the same ratios and the screen scale, so the
					// soldier's feet rather than its tile corner sit on the stair point.
					s.setXY( scene.unionHallSprite.getX() + sx - 
							GameConstants.getFootPaddingLeft( s.feature.type, s.feature.level)*wratio*GameActivity.widthScale, 
					(scene.unionHallSprite.getY()+ sy - sh )-
							GameConstants.getFootPaddingBottom( s.feature.type, s.feature.level)*hratio*GameActivity.heightScale );
					s.setSize( sw, sh );
					
					s.stairStep++;
				} else {
					// Past the last stair the soldier is placed on the ground, raised by a random
					// 0 to 3 scaled pixels, and added to physics.
					s.setY( gameHeight - s.getHeight()-random.nextFloat()*3*GameActivity.heightScale );
					scene.phyx.add( s );
					// Type 8 goes to ready first, as armYourself also does for it.
					if( s.feature.type == 8 ){
						barrack.armSoldier( s, s.feature.type, Soldier.STATUS_READY );
					} else {
						barrack.armSoldier( s, s.feature.type, Soldier.STATUS_MOVING );
					}
				}
			} else {
			
				// Falling soldiers drift left by velocity.x and down by velocity.y per second.
				// They grow 5% per period, capped at tile size; for example, a width of 40 becomes
				// 42, then 44.1.
				s.x -= s.feature.velocity.x*deltaTime;
				s.y += s.feature.velocity.y*deltaTime;
				float bw = s.getWidth()*1.05f;
				float bh = s.getHeight()*1.05f;
				if( bw > s.getTexture().getTileWidth() )	bw = s.getTexture().getTileWidth();
				if( bh > s.getTexture().getTileHeight() )	bh = s.getTexture().getTileHeight();
				s.setSize(bw, bh );
				
			 	// Landing is detected when the bottom edge passes gameHeight; the soldier is then
			 	// put back on the ground line with the same random lift.
			 	if( s.y+s.getHeight() > gameHeight ){
					s.y = gameHeight - s.getHeight()-random.nextFloat()*3*GameActivity.heightScale;
					scene.phyx.add( s );
					barrack.armSoldier( s, s.feature.type, Soldier.STATUS_MOVING );
				}
			}
			// Type 8 alternates between tiles 0 and 1 while arriving instead of running its full
			// strip.
			if( s.feature.type == 8 ){
				s.setTextureTile( ( s.getTextureTile() + 1 ) % 2 );
			} else {
				s.animateNextTile();
			}
			s.lastAnimationTime = now;
		}
	}

	/**
	 * Plays the ready strip one tile per period. On the last tile it plays the prepare sound and
	 * leaves for fighting or moving, depending on whether a target is in reach.
	 */
	private void onReady(Soldier s, long now, boolean hasTarget ) {
		if( now - s.lastAnimationTime > Barrack.getAnimationPeriod( s.feature.type, s.feature.level, Soldier.STATUS_READY )){
			if( s.getTextureTile() == s.getTexture().getTileCount()-1 ){
				playPrepareSound( s.feature.type, s.feature.level );
				
				if( hasTarget ){
					barrack.armSoldier( s, s.feature.type, Soldier.STATUS_FIGHTING );
				} else {
					barrack.armSoldier(s, s.feature.type, Soldier.STATUS_MOVING);
				}
			} else {
				s.animateNextTile();
				s.lastAnimationTime = now;
			}
		}
	}
	
	/**
	 * Once per animation period, moves the soldier by its velocity plus a random 0 to 3 scaled
	 * pixels, to the right for union soldiers and to the left for others. The target check runs on
	 * every call, not only once per period.
	 */
	private void onMove(Soldier s,long now,float deltaTime ,boolean hasTarget
			) {
		if( now - s.lastAnimationTime > Barrack.getAnimationPeriod(s.feature.type, s.feature.level, Soldier.STATUS_MOVING )){
			if( s.feature.isUnion ){
				s.x += s.feature.velocity.x*deltaTime + random.nextFloat()*3*GameActivity.widthScale;
			} else {
				s.x -= s.feature.velocity.x*deltaTime + random.nextFloat()*3*GameActivity.widthScale;
			}
			s.animateNextTile();
			s.lastAnimationTime = now;
			// check if on the wild fire
			boolean value = checkOnFire( s );
			// animateNextTile has already advanced, so the fire burns a soldier only when the new
			// tile is the middle one. With 8 tiles that is tile 4, which is one hit per walk
			// cycle.
			if( value && 
					s.getTextureTile() == s.getTexture().getTileCount()/2 && wildFire != null ){
				s.injure( wildFire.getDamage() );
			}
			
		}
		if( hasTarget ){
			// Type 6 goes to ready before fighting.
			if( s.feature.type == 6 ){
				// edward ready
				barrack.armSoldier(s, s.feature.type, Soldier.STATUS_READY);
			} else {
				// fight
				barrack.armSoldier( s, s.feature.type, Soldier.STATUS_FIGHTING );
			}
		}
	}
	
	/**
	 * Once per period, advances the attack strip. On the harm tile it deals area damage, and type
	 * 5 explodes on its last tile. The soldier drops back to moving as soon as no target is
	 * reachable, whether or not the period has passed.
	 */
	private void onFight(Soldier s, long now ,float deltaTime,boolean hasTarget) {
		if( now - s.lastAnimationTime > Barrack.getAnimationPeriod(s.feature.type, s.feature.level, Soldier.STATUS_FIGHTING )){
			int texturetile = s.getTextureTile();
			if( texturetile == Textures.getHarmTile( s.feature.type, s.feature.level ) ){
				if( s.feature.isUnion && s.feature.type != 5 ){
					// A union attacker whose reach passes the tribe hall's body edge has its
					// damage stretched to the hall's right edge; otherwise the damage spans from
					// its x to its attack area.
					if( s.getAttackArea() >= scene.tribeHallSprite.getX() + scene.tribeHallSprite.getBodyPaddingLeft() ){
						scene.phyx.doDamageToArea( s.x, scene.tribeHallSprite.getX()+ scene.tribeHallSprite.getWidth(), s.feature.attackDamage, false);
					} else {
						scene.phyx.doDamageToArea( s.x, s.getAttackArea(), s.feature.attackDamage, false );
					}
				} else {
					// The mirror case for non-union attackers: if the reach passes inside the
					// union hall's body, the damage span runs between the soldier's right edge and
					// a point a third of the way into the hall.
					if( s.getAttackArea() <= scene.unionHallSprite.getX()
							+scene.unionHallSprite.getWidth()-scene.unionHallSprite.getBodyPaddingRight() ){
						scene.phyx.doDamageToArea( s.getX()+s.getWidth(), scene.unionHallSprite.getX() + scene.unionHallSprite.getWidth()/3f, s.feature.attackDamage, true);
					} else {
						scene.phyx.doDamageToArea( s.getAttackArea(), s.x+s.getWidth(), s.feature.attackDamage, true);
					}
				}
				// hit sound
				playFightSound(s);
			} else if( texturetile == s.getTexture().getTileCount()-1 && s.feature.type == 5 ){
				blowup(s);
				Window window = scene.getWindow();
				if( s.getX()+s.getWidth() > window.getX() && s.getX() < window.getX()+window.getWidth() ){
					if( effectOn ){
						shakeManager.startShake();						
					}
					if( vibratorOn ){
						VibratorManager.vibrate(500L);
					}
				}
				scene.playSound( s, SoundConstants.sound_explosion_mixdown );
				barrack.armSoldier( s, s.feature.type, Soldier.STATUS_DIED );
			}
			
			// laser
			if( s.feature.type == 8 && 
					GameConstants.isSupermanLaserTextureTile( texturetile + 1 )  ){
				s.enableLaser();
			} else {
				s.disableLaser();
			}
			
			// next animate
			s.animateNextTile();
			// pause after the last frame, except for the bomb
			if( texturetile == s.getTexture().getTileCount()-1 && s.feature.type != 5 ){
				s.lastAnimationTime = now + 80L;
			} else {
				s.lastAnimationTime = now;
			}
		}		
		
		if( !hasTarget ){
			barrack.armSoldier( s, s.feature.type, Soldier.STATUS_MOVING );
		}
	}

	/**
	 * Advances the injury strip and knocks the soldier back. On reaching the last tile it leaves
	 * at once, without waiting a period: it dies if hp is gone and moves otherwise.
	 */
	private void onInjure(Soldier s, long now ,float deltaTime,boolean hasTarget) {
		if( s.getTextureTile() == s.getTexture().getTileCount()-1 ){
			if( s.getHp() <= 0 ){ // energy run out
				barrack.armSoldier(s, s.feature.type, Soldier.STATUS_DIED);
			} else {
				barrack.armSoldier(s, s.feature.type, Soldier.STATUS_MOVING);				
			}
		} else if( now - s.lastAnimationTime > Barrack.getAnimationPeriod( s.feature.type, s.feature.level, Soldier.STATUS_INJURING ) ){
			s.animateNextTile();
			s.lastAnimationTime = now;
			if( s.feature.isUnion ){
				if( s.feature.type == 5 ){
					// A union bomb loses all hp here, so its injury always ends in death.
					s.setHp( 0 );
				} else {
					// The knockback is spread over the strip, so reboundRange 30 across 6 tiles
					// moves the soldier 5 per frame. Union soldiers are pushed left and others
					// right.
					s.x -= s.feature.reboundRange/s.getTexture().getTileCount();
				}
			} else {
				s.x += s.feature.reboundRange/s.getTexture().getTileCount();
			}
		}
	}
	
	/**
	 * Types 6 and 8 start in ready and the others go straight to fighting; onCalled uses this when
	 * a target is already in reach on arrival.
	 */
	private void armYourself( Soldier s ){
		switch( s.feature.type ){
		case 6:
		case 8:
			barrack.armSoldier(s, s.feature.type, Soldier.STATUS_READY);
			break;
		default:
			barrack.armSoldier(s, s.feature.type, Soldier.STATUS_FIGHTING);
			break;
		}
	}
	
	/**
	 * Type 5 has a prepare sound; other types play none here.
	 */
	private void playPrepareSound( int type, int level ){
		switch( type ){
		case 5:
			GameActivity.playSound( SoundConstants.sound_explosion_timer );
			break;
		}
	}
		
	/**
	 * Pans the attack sound by the soldier's place relative to the window. Off screen, the volume
	 * falls with distance from the window centre: with the window at 0 and width 800, a soldier at
	 * x -400 gets left 800/4800 ≈ 0.17 and right 800/2400 ≈ 0.33. On screen, the side away from
	 * the soldier drops to 0.8, or both stay 1 when it straddles the centre.
	 */
	private void playFightSound( Soldier s ){
		Window w = scene.getWindow();
		float leftVolume = 1, rightVolume = 1;
		float center = w.getX()+ w.getWidth()/2f;
		if( s.getX()+s.getWidth() < w.x ){
			leftVolume = w.getWidth()/(6*( center-s.getX() ));
			rightVolume = w.getWidth()/(3*( center-s.getX() ));
		} else if( s.getX() > w.getX() + w.getWidth() ){
			leftVolume = w.getWidth()/(3*( s.getX() - center ) );
			rightVolume = w.getWidth()/(6*( s.getX() - center ) );
		} else {
			if( s.getX() + s.getWidth() < center ){
				leftVolume = 0.8f;
				rightVolume = 1f;
			} else if( s.getX() > center ){
				leftVolume = 1;
				rightVolume = 0.8f;
			}
		}
		
		// The sound depends on type and, for types 2 and 3, on level; some sounds are scaled to
		// 0.7, and type 1 and type 11 pick randomly among variants.
		switch( s.feature.type ){
		case 2:
			if( s.feature.level < 5 ){
				SoundManager.playSound( SoundConstants.sound_bond_pistol1, leftVolume, rightVolume );
			} else {
				// revolver
				SoundManager.playSound( SoundConstants.sound_bond_revolver, leftVolume*0.7f, rightVolume*0.7f );
			}
			break;
		case 3:
			if( s.feature.level < 10 ){
				SoundManager.playSound( SoundConstants.sound_t_800_shotgun, leftVolume, rightVolume );
			} else {
				SoundManager.playSound( SoundConstants.sound_t800_assault, leftVolume, rightVolume );
			}
			break;
		case 4:
			SoundManager.playSound( SoundConstants.sound_jack_pumkin_boy_sword_slash, leftVolume, rightVolume );
			break;
		case 1:
			int n = random.nextInt( 3 );
			switch( n ){
			case 0: SoundManager.playSound( SoundConstants.sound_blood1, leftVolume, rightVolume ); break;
			case 1: SoundManager.playSound( SoundConstants.sound_blood2, leftVolume, rightVolume ); break;
			case 2: SoundManager.playSound( SoundConstants.sound_blood3, leftVolume, rightVolume ); break;
			}			
			break;
		case 6:
			SoundManager.playSound( SoundConstants.sound_edward_chainsaw_loop, leftVolume, rightVolume );
			break;
		case 7:
			SoundManager.playSound( SoundConstants.sound_kick_ass_flamethrower, leftVolume*0.7f, rightVolume*0.7f );
			break;
		case 8:
			SoundManager.playSound( SoundConstants.sound_superman_laser, leftVolume, rightVolume );
			break;
		case 11:
			// two attack sounds
			int s2 = random.nextInt(2);
			if( s2 == 0 ){
				SoundManager.playSound( SoundConstants.sound_spirit_attack2, leftVolume, rightVolume );
			} else {
				SoundManager.playSound( SoundConstants.sound_spirit_attack3, leftVolume, rightVolume );
			}
		}
	}
	
	/**
	 * Takes the head of the free list, resets that soldier and pushes it onto the active list as
	 * called. When the free list is empty (-1) nothing is sent, and a head that is not marked dead
	 * is left in place.
	 */
	public void sendSoldier( int type ){
		int i = lastKilledSoldier;
		LogUtil.log( "last killed soldier " + i );
		if( i != -1 ){
			Soldier s = mSoldiers[i].data;
			// Only a slot marked dead (STATUS_DIED) may be reused.
			if( s.status == Soldier.STATUS_DIED ){
				s.setRGBA(1, 1, 1, 1);
				
				s.resetStatus();
				s.enableBleeding();				
				if( type == 8 ){
					s.prepareLaser();
				} else {
					s.clearLaser();
				}
				
				// Type 20 gets a shadow.
				if( type == 20 ){
					s.enableShadow(  );
				}
				
				// Pops the node from the free list and pushes it onto the active list, so the
				// onRun loop visits the newest soldier first.
				lastKilledSoldier = mSoldiers[i].next;
				mSoldiers[i].next = lastSentSoldier;
				lastSentSoldier = i;
				barrack.armSoldier( s, type, Soldier.STATUS_CALLED);
				scene.add( layer_battle, s);
				if( s.isUnion() ){
					// Only union soldiers are counted in getCreatedUnits.
					createUnit++;
				}
				LogUtil.log( "send soldier "  + s.feature.type + " " + s.feature.level );
			} else {
				LogUtil.log( "send soldier failed <<<<<<<<<<<<=================================>>>>>>>>>>>>>>>>" );
			}
		}
	}
	
	/**
	 * Replaces any running mushroom cloud with a new one, centred horizontally on the bomb with
	 * its bottom level with the bomb's bottom. Damage comes from the bomb's level, and a fire line
	 * of the same x and width is laid under it.
	 */
	private void blowup( Soldier soldier ){
		if( mushroom != null && mushroom.isAdded() ){
			mushroom.remove();
		}
		int damage = GameRule.getBombDamage( soldier.feature.level );
		Texture t = Textures.effect_blowup;
		float x = soldier.getX() + soldier.getWidth()/2f - t.getTileWidth()/2;
		float y = soldier.getY()+soldier.getHeight() - t.getTileHeight();
		mushroom = new MushroomSprite( x, y
				, t.getTileWidth(), t.getTileHeight(), damage );
		mushroom.setTexture( t );
		scene.add( layer_battle, mushroom );
		makeFire( x, t.getTileWidth(), soldier );
	}
	
	/**
	 * Replaces any existing fire with a new fire line whose bottom matches the soldier's bottom,
	 * with damage taken from the soldier's level.
	 */
	private void makeFire( float x, float width, Soldier soldier ){
		float bottomy = soldier.getY()+ soldier.getHeight();		
		if( wildFire != null && wildFire.isAdded() ){
			wildFire.remove();
		}		
		Texture t = Textures.effect_fireline;
		wildFire = new WildFireSprite( x, bottomy-t.getTileHeight(), width, t.getTileHeight(), GameRule.getWildFireDamage( soldier.feature.level ) );		
		scene.add( layer_battle, wildFire  );
	}
	
	private boolean checkOnFire( Soldier s ){
		boolean flag;
		// Tests horizontal overlap between the soldier and the fire only. The result also sets the
		// tint each time it runs: red while overlapping and white otherwise, which overwrites any
		// earlier RGB.
		if( wildFire != null && (s.x + s.getWidth() > wildFire.x && s.getX() < wildFire.getX() + wildFire.getWidth() ) ){
			flag = true;
		} else {
			flag =  false;
		}
		if( flag ){
			s.setRGB( 1f, 0.2f,0.2f );
		} else {
			s.setRGB( 1f, 1f,1f );
		}
		return flag;
	}
	
	/**
	 * Counts each non-union death once, in the frame its body is taken out of physics.
	 */
	public int getKilledEnemyNum(){
		return killedEnemies;
	}
	
	public int getCreatedUnits(){
		return createUnit;
	}
}
