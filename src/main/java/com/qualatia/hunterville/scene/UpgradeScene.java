/*
 * Runs the upgrade shop screen: a 4×4 grid of upgrade logos sits right of a side paper, and the
 * paper shows details for the selected cell. Taps on the grid move a selection mask and redraw the
 * paper. Taps on the upgrade button spend stored gold on the selected type and raise its level.
 * The home and battle buttons leave the scene. selectedRow/selectedCol, upgradeRect and
 * levelSprites are shared by touch handling, onSetScene and the purchase path, and the constructor
 * must fill them before any of those run.
 */
package com.qualatia.hunterville.scene;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.telrora.rokon.Font;
import com.telrora.rokon.Scene;
import com.telrora.rokon.Sprite;
import com.telrora.rokon.Texture;
import com.qualatia.hunterville.Textures;
import com.qualatia.hunterville.activity.GameActivity;
import com.qualatia.hunterville.constants.GameConstants;
import com.qualatia.hunterville.preference.GamePreference;
import com.qualatia.hunterville.rule.GameRule;
import com.qualatia.hunterville.rule.SoldierRule;
import com.qualatia.hunterville.sprites.PureTextSprite;
import com.qualatia.hunterville.sprites.UpgradeLogoSprite;

public class UpgradeScene extends Scene implements GestureDetector.OnGestureListener{
	private final static int LAYER_BACKGROUND 	= 0;	
	private final static int LAYER_UPDATE_LOGO 	= 1;
	private final static int LAYER_DESCRIPTION	= 2;
	
	
	/**
	 * Grid size; updateLevelInfo repeats these bounds as the literal 0..3, so the two must change
	 * together.
	 */
	private final static int ROW = 4;
	private final static int COL = 4;
	
	/**
	 * Gaps between grid cells, computed from logo_aim's size in the constructor and used by
	 * addUpgradeElement to place each logo.
	 */
	private float logo_top_padding;
	private float logo_left_padding;
	
	private Sprite selectionMaskSprite;		//mask of selecting
	
	private UpgradeLogoSprite[][] levelSprites;
	
	private Sprite homeButtonSprite;
	private Sprite battleButtonSprite;
	private Sprite upgradeButtonSprite;
	


	private Font mElementNameFont;
	private Font mElementDescFont;
	private Font mTextFont;
	private Font mLevelFont;
	
	private Font mGoldFont;
	
	private float windowHeight;
	private float windowWidth;

	/**
	 * Hit boxes in screen coordinates, parallel to levelSprites, so index [row][col] names the
	 * same cell in both.
	 */
	private RectF[][] upgradeRect;
		
	private PureTextSprite poorSprite;
	private Sprite goldSprite;
	
	/**
	 * Set by onDown when a press lands on the upgrade button, so onScroll knows to release its
	 * pressed look if the finger drags off.
	 */
	private boolean upgradeButtonSelected;
	
	/**
	 * Starts at 0,0, so the first cell is selected and described the first time the scene is set.
	 */
	private int selectedRow;
	private int selectedCol;
	
	private GamePreference mPreference;
	
	public UpgradeScene(GameActivity activity) {
		// Three layers, one for each LAYER_ index 0 to 2.
		super(3, new int[] { 32, 128, 64 });
		this.activity = activity;
		windowHeight = GameActivity.getGameHeight();
		windowWidth = GameActivity.getGameWidth();
		
		upgradeButtonSelected = false;
		selectedRow = 0;
		selectedCol = 0;
		
		mPreference = new GamePreference(activity);
		
		// Spare height after the upgrade button and ROW logos, split into ROW gaps. Example:
		// height 480, button 80, logo 80 gives (480-80-320)/4 = 20.
		logo_top_padding = (windowHeight - Textures.game_main_bt_upgrade.getHeight() 
								- Textures.logo_aim.getHeight() * ROW)/ROW;
		// Spare width right of the paper, split into COL gaps. Example: width 800, paper 200, logo
		// 100 gives (800-200-400)/4 = 50.
		logo_left_padding = (windowWidth - Textures.option_side_paper.getWidth()
								- Textures.logo_aim.getWidth() * COL)/COL;
		
		mTextFont = new Font(GameConstants.getDefaultTypeface(activity));
		mTextFont.setFontSize(18.0f * GameActivity.gameScale);
		
		mElementNameFont = new Font(GameConstants.getDefaultTypeface(activity));
		mElementNameFont.setFontSize(20.0f * GameActivity.gameScale);
		mElementNameFont.paint.setStyle(Paint.Style.STROKE);
		mElementNameFont.paint.setStrokeWidth(2.0f);
		
		mElementDescFont = new Font(GameConstants.getDefaultTypeface(activity));
		mElementDescFont.setFontSize(20.0f * GameActivity.gameScale);
		
		mGoldFont = new Font(GameConstants.getDefaultTypeface(activity));
		mGoldFont.setFontSize(20.0f * GameActivity.gameScale);
		mGoldFont.paint.setARGB(0xFF, 0x3d, 0x3a, 0x2f);
		mGoldFont.paint.setStyle(Paint.Style.STROKE);
		mGoldFont.paint.setStrokeWidth(2.0f * GameActivity.gameScale); 
		
		mLevelFont = new Font(GameConstants.getDefaultTypeface(activity));
		mLevelFont.setFontSize(18.0f * GameActivity.gameScale);
		mLevelFont.paint.setColor(0xFF000000);
		
		
		// These arrays must exist and the paddings must be set before initUpgradeStuff fills them.
		// mGoldFont and mPreference are needed by initSprite, and mLevelFont by addUpgradeElement,
		// which is why the fonts are built first.
		upgradeRect = new RectF[ROW][COL];
		
		levelSprites = new UpgradeLogoSprite[ROW][COL];	
		initSprite();
		initButtons();
		initUpgradeStuff();
	}
	
	@Override
	public void onGameLoop() {
	}

	@Override
	public void onKeyDown(int keyCode) {
	}

	@Override
	public void onKeyUp(int keyCode) {
	}
	

	@Override
	public void onPause() {
	}

	@Override
	public void onReady() {
	}

	@Override
	public void onResume() {
	}

	/**
	 * Clears any pressed look left on the buttons, then puts the mask and paper back on the
	 * current selection. Gold is reread from preferences so the label matches the stored value.
	 */
	@Override
	public void onSetScene() {
		if(homeButtonSprite != null)
			homeButtonSprite.releaseClicked();
		if(upgradeButtonSprite != null)
			upgradeButtonSprite.releaseClicked();
		if(battleButtonSprite != null)
			battleButtonSprite.releaseClicked();
		if(selectedCol >= 0 && selectedCol < COL && selectedRow >= 0 && selectedRow < ROW){
			selectionMaskSprite.setXY(upgradeRect[selectedRow][selectedCol].left, 
									upgradeRect[selectedRow][selectedCol].top);
			rewritePaper(levelSprites[selectedRow][selectedCol].getType()
					, levelSprites[selectedRow][selectedCol].getLevel());
		}
		
		int gold = mPreference.getCurrentGold();
		refreshGold(gold);
	}
	
	
    /**
     * Builds a fresh text texture and resizes the sprite to it, so a longer number widens the
     * label rather than squeezing it.
     */
    private void refreshGold(int gold){
    	Texture texture_gold = getCurrentGoldTexture(gold);
    	goldSprite.setTexture(texture_gold);
    	goldSprite.setSize(texture_gold.getWidth(), texture_gold.getHeight());
    }
    
    private Texture getCurrentGoldTexture(int gold){
    	String myGold = "My Gold : "+ String.valueOf(gold);
    	return mGoldFont.createTexture(myGold);
    }
	
	private void initSprite(){
		/**
		 * 設置背景BG
		 */
		Texture textureBg = Textures.option_bg;
		// Background layer items draw in the order they are added here and in initButtons.
		Sprite background = new Sprite(0, 0, windowWidth, windowHeight);
		background.setTexture(textureBg);
		add(LAYER_BACKGROUND, background);
		
		Texture sp = Textures.option_side_paper;
		Sprite side_papper = new Sprite(0, 0, sp.getWidth(), windowHeight);
		side_papper.setTexture(sp);
		add(LAYER_BACKGROUND, side_papper);

		
		Texture selection = Textures.option_select;
		selectionMaskSprite = new Sprite(0, 0, selection.getWidth(), selection.getHeight());
		selectionMaskSprite.setTexture(selection);
		// The mask shares the background layer but is added after the paper; onSetScene and
		// dealUpgradeButton move it onto the chosen cell.
		add(LAYER_BACKGROUND, selectionMaskSprite);
		

		Font tf = mTextFont;
		// mTextFont is resized and turned white here before use.
		tf.setFontSize(18.0f * GameActivity.gameScale);
		tf.paint.setColor(Color.WHITE);
		Texture poorTexture = tf.createTexture("Not Enough Gold");
		Texture green_paper = Textures.option_green_paper_gold;
		// The alert box takes the larger of the paper and the text in each dimension, and gets 20
		// scaled units of extra width below. poorSprite is only built here; showNotEnoughGoldAlert
		// adds it to a layer.
		float height = green_paper.getHeight() > poorTexture.getHeight()? green_paper.getHeight():
																		poorTexture.getHeight();
		float backgroundWidth = green_paper.getWidth() > poorTexture.getWidth()? green_paper.getWidth():
																					poorTexture.getWidth();
		poorSprite = new PureTextSprite(side_papper.getWidth() + 10.0f * GameActivity.widthScale,
								windowHeight - height
								- 6.0f * GameActivity.heightScale,
								poorTexture.getWidth(), 
								poorTexture.getHeight());
		poorSprite.setBackground(green_paper);
		poorSprite.setBackgroundSize(backgroundWidth + 20.0f * GameActivity.widthScale, height);
		poorSprite.setTexture(poorTexture);
		
		
		Texture gold_texture = Textures.game_main_gold;
		// Gold icon sits just right of the side paper, 8 scaled units above the bottom edge.
		Sprite goldLogo = new Sprite(side_papper.getX() + side_papper.getWidth(),
				windowHeight - gold_texture.getHeight() 
				- 8.0f * GameActivity.heightScale,
				gold_texture.getWidth(), 
				gold_texture.getHeight());
		goldLogo.setTexture(gold_texture);
		add(LAYER_BACKGROUND, goldLogo);
		
		
		int curGold = mPreference.getCurrentGold();		
		Texture texture_gold = getCurrentGoldTexture(curGold);
		// Number label starts at the icon's right edge and is vertically centred on it. goldSprite
		// keeps it so refreshGold can swap its texture.
		PureTextSprite gold_number = new PureTextSprite(goldLogo.getX() + goldLogo.getWidth(),
								goldLogo.getY() + goldLogo.getHeight() / 2.0f - texture_gold.getHeight() / 2,
								texture_gold.getWidth(), texture_gold.getHeight());
		gold_number.setTexture(texture_gold);
		add(LAYER_BACKGROUND, gold_number);
		goldSprite = gold_number;
	}
	
	private void initButtons()
    {
        /**
         * 設置左下角home button
         */
		Texture home = Textures.game_main_bt_home;
		homeButtonSprite = new Sprite(0, windowHeight - home.getHeight(), home.getWidth(), home.getHeight());
		homeButtonSprite.setTexture(home);
		homeButtonSprite.setRotation(10.0f);
		add(LAYER_BACKGROUND, homeButtonSprite);
		
		
        /**
         * 設置左下角Battle button
         */
		Texture battle = Textures.game_main_bt_battle;
		// Battle sits directly above home, offset by home's height. It is tilted -10 with rotate,
		// while home uses setRotation(10).
		battleButtonSprite = new Sprite(0, windowHeight - home.getHeight() - battle.getHeight(),
															battle.getWidth(), battle.getHeight());
		battleButtonSprite.setTexture(battle);
		battleButtonSprite.rotate(-10.0f);
		add(LAYER_BACKGROUND, battleButtonSprite);
		

		
        /**
         * 設置右下角Upgrade button
         */
        Texture upgrade = Textures.game_main_bt_upgrade;
        upgradeButtonSprite = new Sprite(windowWidth - upgrade.getWidth(), 
        									windowHeight - upgrade.getHeight(), 
        									upgrade.getWidth(), 
        									upgrade.getHeight());
        upgradeButtonSprite.setTexture(upgrade);
        add(LAYER_BACKGROUND, upgradeButtonSprite);
    }
	
	private void initUpgradeStuff(){
		// Clearing first means a repeat call rebuilds the grid instead of stacking a second set of
		// logos.
		clearLayer(LAYER_UPDATE_LOGO);
		
		// Each call fixes which upgrade type sits in which cell. Later code reads the type back
		// from levelSprites, so reordering these only moves logos.
		addUpgradeElement(1,0,0);
		addUpgradeElement(2,0,1);
		addUpgradeElement(3,0,2);
		addUpgradeElement(4,0,3);
		
		addUpgradeElement(5,1,0);
		addUpgradeElement(6,1,1);
		addUpgradeElement(7,1,2);
		addUpgradeElement(8,1,3);
		
		addUpgradeElement(GameConstants.TYPE_TOWER_UNION,2,0);
		addUpgradeElement(GameConstants.TYPE_MANA_CAPACITY,2,1);
		addUpgradeElement(GameConstants.TYPE_MANA_COOLTIME,2,2);
		addUpgradeElement(GameConstants.TYPE_GOLD_PRODUCTIVE,2,3);
		
		addUpgradeElement(GameConstants.TYPE_BOW_DAMAGE,3,0);
		addUpgradeElement(GameConstants.TYPE_BOW_RANGE,3,1);
		addUpgradeElement(GameConstants.TYPE_BOW_VELOCITY,3,2);
		addUpgradeElement(GameConstants.TYPE_UNIT_COOLTIME,3,3);
		
		
		
	}
	
	/**
	 * Places one logo at [row][col] from its saved level and attaches a name label. It records the
	 * sprite and its hit box for touch lookup.
	 */
	private void addUpgradeElement(int type,int row,int col){
		int level = mPreference.getLevel(type);
		Texture t = Textures.getLogo(type, level);
		// Half a gap at each end, a full gap between columns. Example with padding 50 and width
		// 100: col 0 gives x 25 and col 3 gives 475. Both are shifted right by the paper width.
		float x = logo_left_padding * (col + 0.5f)+t.getWidth() * col;		
		// A full gap above every row. Example with padding 20 and height 80: row 0 gives y 20 and
		// row 3 gives 80+240 = 320.
		float y = logo_top_padding * (row + 1)+t.getHeight() * row;
		UpgradeLogoSprite logoSprite = new UpgradeLogoSprite(Textures.option_side_paper.getWidth() + x,
																y, 
																t.getWidth(), 
																t.getHeight(),
																type, 
																mLevelFont);
		logoSprite.setTexture(t);
		
		String name = GameConstants.getGameElementName(type);
		Texture t_name = mLevelFont.createTextureByLine(name);
		Texture background = Textures.option_green_paper;

		// The name label starts three quarters of its width left of the logo's right edge, so it
		// overlaps the logo and sticks out by a quarter. Example: width 40 starts 30 left of that
		// edge.
		PureTextSprite sname = new PureTextSprite(logoSprite.getX() + logoSprite.getWidth() - (t_name.getWidth()) * 3 /4,
													logoSprite.getY(), 
													t_name.getWidth(), 
													t_name.getHeight());
		sname.setTexture(t_name);
		sname.setBackground(background);
		sname.setBackgroundSize(t_name.getWidth() + 6.0f * GameActivity.widthScale,
								t_name.getHeight() + 6.0f * GameActivity.heightScale);
		logoSprite.setNameSprite(sname);
		
		logoSprite.setLevelInfo(level);
		add(LAYER_UPDATE_LOGO, logoSprite);
		
		
		levelSprites[row][col] = logoSprite;
		// Built from the sprite's final position, so the hit box matches what is drawn.
		upgradeRect[row][col] = new RectF(logoSprite.getX(),
										  logoSprite.getY(),
										  logoSprite.getX() + logoSprite.getWidth(),
										  logoSprite.getY() + logoSprite.getHeight());
		
	}
	
	/**
	 * Rebuilds the whole description layer for one type and level as a vertical stack. Each
	 * sprite's y comes from the bottom of the one above, so inserting an item shifts everything
	 * below it.
	 */
	private void rewritePaper(int type, int level){
		float paddingLeft = 6.0f * GameActivity.widthScale;
		float paddingTop = 16.0f * GameActivity.heightScale;
		float linePadding = 10.0f * GameActivity.heightScale;
		float wordPadding = 3.0f * GameActivity.gameScale;
		float paper_width = Textures.option_side_paper.getWidth();
		
		clearLayer(LAYER_DESCRIPTION);
		
		Texture name_texture = getNameTexture(type,level);
		// Starts fully off-screen to the left and slides to paddingLeft. Only x changes, so the
		// next item can already stack from its y.
		Sprite nameSprite = new Sprite(0 - name_texture.getWidth(), 
									paddingTop, 
									name_texture.getWidth(), 
									name_texture.getHeight());
		nameSprite.setTexture(name_texture);
		add(LAYER_DESCRIPTION,nameSprite);
		nameSprite.moveTo(paddingLeft, paddingTop, 500L);
		
		Texture cur_texture = getDescriptionTexture(type,level);
		// Centred horizontally within the side paper's width.
		Sprite curStSprite = new Sprite((paper_width - cur_texture.getWidth()) / 2,
									nameSprite.getY() + nameSprite.getHeight() + linePadding, 
									cur_texture.getWidth(), 
									cur_texture.getHeight());
		curStSprite.setTexture(cur_texture);
		add(LAYER_DESCRIPTION,curStSprite);
		
		
		Texture line = Textures.option_line;
		Sprite lineSprite = new Sprite(paddingLeft, 
									 curStSprite.getY() + curStSprite.getHeight(), 
									 line.getWidth(), 
									 line.getHeight());
		lineSprite.setTexture(line);
		add(LAYER_DESCRIPTION,lineSprite);
		
		Texture desc_t = Textures.option_discription;
		Sprite descIconSprite = new Sprite(paddingLeft, 
										lineSprite.getY() + lineSprite.getHeight() + linePadding, 
										desc_t.getWidth(), 
										desc_t.getHeight());
		descIconSprite.setTexture(desc_t);
		add(LAYER_DESCRIPTION,descIconSprite);

		
		
		Texture upgrade_t = mElementDescFont.createTexture("upgrade");
		Sprite upgradeSprite = new Sprite(descIconSprite.getX() + descIconSprite.getWidth() + wordPadding,
										descIconSprite.getY(), 
										upgrade_t.getWidth(), 
										upgrade_t.getHeight());
		upgradeSprite.setTexture(upgrade_t);
		add(LAYER_DESCRIPTION,upgradeSprite);
		
		

		// Shows the gain of the next level, capped at the type's maximum. At max level 10 it shows
		// the step from 9 to 10 instead of asking for level 11.
		Texture detail_t = getUpgradeDetailTexture(type,level + 1 <= GameConstants.getMaxLevelByType(type)?
													level + 1 : GameConstants.getMaxLevelByType(type));
		Sprite detailSprite = new Sprite((paper_width - detail_t.getWidth()) /2 , 
										descIconSprite.getY() + descIconSprite.getHeight() + linePadding, 
										detail_t.getWidth(), 
										detail_t.getHeight());
		detailSprite.setTexture(detail_t);
		add(LAYER_DESCRIPTION,detailSprite);
		
		
		Sprite lineSprite2 = new Sprite(paddingLeft, 
									 detailSprite.getY() + detailSprite.getHeight(), 
									 line.getWidth(), 
									 line.getHeight());
		lineSprite2.setTexture(line);
		add(LAYER_DESCRIPTION,lineSprite2);
		
		
		Texture gold_t = Textures.option_need_gold;
		Sprite goldReqIconSprite = new Sprite(paddingLeft, 
										lineSprite2.getY() + lineSprite2.getHeight() + linePadding, 
										gold_t.getWidth(), 
										gold_t.getHeight());
		goldReqIconSprite.setTexture(gold_t);
		add(LAYER_DESCRIPTION,goldReqIconSprite);
		
		
		
		// Cost is looked up at the current level, the same call updateLevelInfo charges.
		int goldRequire = GameRule.getUpgradeRequirement(type, level);
		Texture price_t = mElementDescFont.createTextureByLine("Needs gold:\n" + goldRequire); 
		Sprite goldRequireSprite = new Sprite(goldReqIconSprite.getWidth() + paddingLeft + wordPadding,
										goldReqIconSprite.getY(), 
										price_t.getWidth(), 
										price_t.getHeight());
		goldRequireSprite.setTexture(price_t);
		add(LAYER_DESCRIPTION,goldRequireSprite);
		
		
	}
	
	
	/**
	 * Newlines are swapped for spaces because this font draws a single line, while the grid labels
	 * keep line breaks through createTextureByLine.
	 */
	private Texture getNameTexture(int type,int level){
		String name = GameConstants.getGameElementName(type);
		if(name != null){
			name = name.replace('\n', ' ');
		}
		
		return mElementNameFont.createTexture(name);
	}
	
	/**
	 * Describes stats at the given level. Type 5 prints "max" for HP instead of a number. Unit
	 * cooltime prints only its label, and a type matching no branch yields empty text.
	 */
	private Texture getDescriptionTexture(int type, int level){
		StringBuilder builder = new StringBuilder();
		if(GameConstants.isSoldier(type)){
			builder.append("ATK ");
			builder.append(SoldierRule.getAttackDamage(type, level));
			builder.append('\n');
			builder.append("HP ");
			if(type == 5){
				builder.append("max");
			}else{
				builder.append(SoldierRule.getSoldierHP(type, level));
			}
		}else if(type == GameConstants.TYPE_BOW_DAMAGE){
			builder.append("ATK ");
			builder.append(GameRule.getBowDamage(level));
		}else if(type == GameConstants.TYPE_BOW_RANGE){
			builder.append("Arrow Range ");
			builder.append('\n');
			builder.append(GameRule.getBowRange(level));
		}else if(type == GameConstants.TYPE_BOW_VELOCITY){
			builder.append("Arrow Speed ");
			builder.append('\n');
			builder.append(GameRule.getBowVelocity(level));
		}else if(type == GameConstants.TYPE_MANA_CAPACITY){
			builder.append("Contents ");
			builder.append(GameRule.getManaCapacity(level));
		}else if(type == GameConstants.TYPE_MANA_COOLTIME){
			builder.append("CoolTime ");
			builder.append(GameRule.getManaCoolTime(level));
		}else if(type == GameConstants.TYPE_TOWER_UNION){
			builder.append("Tower Defence ");
			builder.append('\n');
			builder.append(GameRule.getTowerHP(level));
		}else if(type == GameConstants.TYPE_GOLD_PRODUCTIVE){
			builder.append("Bonus ");
			builder.append(GameRule.getTowerReward(level));
		}else if(type == GameConstants.TYPE_UNIT_COOLTIME){
			builder.append("Shorten Cooltime ");
		}
		
		
		return mElementDescFont.createTextureByLine(builder.toString());
	}
	
	/**
	 * Every branch except unit cooltime subtracts the value at level-1 from the value at level, so
	 * callers must pass the level being bought.
	 */
	private Texture getUpgradeDetailTexture(int type,int level){
		StringBuilder builder = new StringBuilder();
		int add = 0;
		int app = 0;
		if(GameConstants.isSoldier(type)){
			// The ATK line appears only if damage grows, and HP likewise, so a soldier step that
			// raises neither gives empty text. Type 5 prints a fixed 2000 rather than the computed
			// gain.
			add = SoldierRule.getAttackDamage(type, level) - SoldierRule.getAttackDamage(type, level - 1);
			if(add > 0){
				builder.append("ATK ");
				builder.append('+');
				if(type == 5){
					builder.append("2000");
				}else{
					builder.append(add);
				}
				builder.append('\n');
			}
			app = SoldierRule.getSoldierHP(type, level) - SoldierRule.getSoldierHP(type, level - 1);
			if(app > 0){
				builder.append("HP ");
				builder.append('+');
				builder.append(app);
			}
		}else if(type == GameConstants.TYPE_BOW_DAMAGE){
			add = GameRule.getBowDamage(level) - GameRule.getBowDamage(level - 1);
			builder.append("Attack Points ");
			builder.append('\n');
			builder.append('+');
			builder.append(add);
		}else if(type == GameConstants.TYPE_BOW_RANGE){
			add = GameRule.getBowRange(level) - GameRule.getBowRange(level - 1);
			builder.append("Arrow Range ");
			builder.append('\n');
			builder.append('+');
			builder.append(add);
		}else if(type == GameConstants.TYPE_BOW_VELOCITY){
			add = GameRule.getBowVelocity(level) - GameRule.getBowVelocity(level - 1);
			builder.append("Arrow Speed ");
			builder.append('\n');
			builder.append('+');
			builder.append(add);
		}else if(type == GameConstants.TYPE_MANA_CAPACITY){
			add = GameRule.getManaCapacity(level) - GameRule.getManaCapacity(level - 1);
			builder.append("Contents ");
			builder.append('\n');
			builder.append('+');
			builder.append(add);
		}else if(type == GameConstants.TYPE_MANA_COOLTIME){
			// Operands are reversed so a shorter cooltime comes out positive and is shown after a
			// minus sign.
			add = GameRule.getManaCoolTime(level - 1) - GameRule.getManaCoolTime(level);
			builder.append("CoolTime ");
			builder.append('\n');
			builder.append('-');
			builder.append(add);
		}else if(type == GameConstants.TYPE_TOWER_UNION){
			add = GameRule.getTowerHP(level) - GameRule.getTowerHP(level - 1);
			builder.append("Tower Defence ");
			builder.append('\n');
			builder.append('+');
			builder.append(add);
		}else if(type == GameConstants.TYPE_GOLD_PRODUCTIVE){
			add = GameRule.getTowerReward(level) - GameRule.getTowerReward(level - 1);
			builder.append("Bonus ");
			builder.append('\n');
			builder.append('+');
			builder.append(add);
		}else if(type == GameConstants.TYPE_UNIT_COOLTIME){
			// Scales the level's share of the maximum into 0 to 40 percent. Example: level 5 of 10
			// gives 5*0.4/10 = 0.2, shown as 20%.
			float dx = (level * 0.4f)/GameConstants.getMaxLevelByType(type);
			int per = (int) (dx * 100);
			builder.append("Shorten Cooltime to ");
			builder.append('\n');
			builder.append(per);
			builder.append("%");
		}
		
		
		
		return mElementDescFont.createTextureByLine(builder.toString());
		
	}

	@Override
	public boolean onDown(MotionEvent e) {
		float x = e.getX();
		float y = e.getY();
		if (x > Textures.option_side_paper.getWidth() 
				&& upgradeButtonSprite != null && upgradeButtonSprite.contains(x, y)) {
			upgradeButtonSprite.setClicked();
			upgradeButtonSelected = true;
		}
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		float x = e2.getX();
		float y = e2.getY();
		// Releases the pressed look once a drag started on the upgrade button leaves it.
		if(upgradeButtonSelected
				&& x > Textures.option_side_paper.getWidth() 
				&& upgradeButtonSprite != null && !upgradeButtonSprite.contains(x,y)){
			upgradeButtonSprite.releaseClicked();
			upgradeButtonSelected = false;
		}
		
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	/**
	 * Finds the cell under the touch and makes it the selection. A touch between cells changes
	 * nothing.
	 */
	private void dealUpgradeButton(int x, int y) {
		for(int i = 0; i < ROW; ++ i){
			// Rows run downward, so a row whose first cell ends above the touch is skipped without
			// testing its columns.
			if(y > upgradeRect[i][0].bottom){
				continue;
			}
			for(int j = 0; j < COL; ++ j){
				RectF r = upgradeRect[i][j];
				if(r.contains(x, y)){
					// Redrawing only on a real change stops repeat taps on the same cell from
					// replaying the name slide-in.
					if(selectedRow != i || selectedCol != j){
						selectedRow = i;
						selectedCol = j;
						selectionMaskSprite.setXY(r.left, r.top);
						
						rewritePaper(levelSprites[i][j].getType()
								   , levelSprites[i][j].getLevel());
					}
				}
			}
		}
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		int x = (int) e.getX();
		int y = (int) e.getY();
		
		// Runs on every tap, so the alert lasts until the next tap. It also stops
		// showNotEnoughGoldAlert from adding poorSprite twice.
		dismissNotEnoughGoldAlert();
		
		// The left side holds only the scene-change buttons. A tap exactly on the paper edge goes
		// to the else branch.
		if (x < Textures.option_side_paper.getWidth()) {
			if (battleButtonSprite != null && battleButtonSprite.contains(x, y)){
				battleButtonSprite.setClicked();
				((GameActivity) activity).restartGame();
			}else if(homeButtonSprite != null && homeButtonSprite.contains(x, y)){
				homeButtonSprite.setClicked();
				((GameActivity) activity).moveToScene(GameActivity.SCENE_MAIN);
			}
		} else {
			if (upgradeButtonSprite != null && upgradeButtonSprite.contains(x, y)){
				upgradeButtonSprite.releaseClicked();
				upgradeButtonSelected = false;
				// Buys the upgrade for the current selection, not for the spot tapped.
				updateLevelInfo(selectedRow,selectedCol);
			}else{
					dealUpgradeButton(x, y);
			}
		}
		return false;
	}
	
	private void showNotEnoughGoldAlert(){
		
		add(LAYER_UPDATE_LOGO, poorSprite);
	}
	
	private void dismissNotEnoughGoldAlert(){
		if(poorSprite.isAdded()){
			poorSprite.remove();
		}
	}
	
	/**
	 * Charges the cost at the current level, saves the new gold and level, then updates the logo,
	 * gold label and paper. Example: 500 gold and cost 300 leaves 200 and a level one higher.
	 */
	private void updateLevelInfo(int row,int col){
		if(row < 0 || row > 3 || col < 0 || col > 3){
			return;
		}
		UpgradeLogoSprite sprite = levelSprites[row][col];
		// At max level it returns silently with no alert and no charge.
		if(sprite.getLevel() >= GameConstants.getMaxLevelByType(sprite.getType())){
			return;
		}
		int money = GameRule.getUpgradeRequirement(sprite.getType(), sprite.getLevel());
		int curGold = mPreference.getCurrentGold();
		if(curGold >= money){
			mPreference.setCurrentGold(curGold - money);
			mPreference.upgrade(sprite.getType());
			sprite.updateLevelInfo(sprite.getLevel() + 1);
			refreshGold(curGold - money);//Refresh current gold
			rewritePaper(sprite.getType(), sprite.getLevel());
		}else{
			showNotEnoughGoldAlert();
		}
	}
}
