/*
 * Drives the game's menus and result screens from one controller. createForm turns a form name
 * into a screen object, onFormLoaded prepares each form by its numeric id when it appears, and
 * onButton routes each button press by the current form's id and the button code. State is shared
 * through static fields of GameData, GameScene and the form classes, so coins, stage ratings,
 * plane and repair stocks and the selected tank are read and written from here. The static
 * inputLocked flag gates every form-specific button. Screen changes that need a loading step go
 * through showLoading, which parks the target pair in preloadArgs before opening the preloading
 * form.
 */
package com.Zenrelin.game.tank.core;

import aurelienribon.tweenengine.Tween;
import com.Zenrelin.game.tank.form.BuyTankBar;
import com.Zenrelin.game.tank.form.BuyTankForm;
import com.Zenrelin.game.tank.form.ClearForm;
import com.Zenrelin.game.tank.form.HeroInfoBar;
import com.Zenrelin.game.tank.form.MainMenuForm;
import com.Zenrelin.game.tank.form.PopupLayer;
import com.Zenrelin.game.tank.form.SlotItem;
import com.Zenrelin.game.tank.form.SlotMachineScreen;
import com.Zenrelin.game.tank.form.StageSelectForm;
import com.Zenrelin.game.tank.form.StoryForm;
import com.Zenrelin.game.tank.form.UpBarForm;
import com.Zenrelin.game.tank.form.UpgradeTankForm;
import com.Zenrelin.game.tank.game.Airstrike;
import com.Zenrelin.game.tank.game.Effect;
import com.Zenrelin.game.tank.game.GameScene;
import com.hlgames.lib.HualeActivity;
import com.hlgames.lib.LibGlobals;
import com.hlgames.lib.form.Button;
import com.hlgames.lib.form.FormManager;
import com.hlgames.lib.ui.Animation;
import com.hlgames.lib.ui.FormController;
import com.hlgames.lib.ui.Sprite;
import com.hlgames.lib.ui.TextLabel;
import com.hlgames.lib.util.MessageBox;
import com.hlgames.lib.util.Screen;
import com.hlgames.lib.util.SoundManager;
import com.hlgames.lib.util.Storage;
import com.hlsdk.utils.ITimerCallback;
import com.platform.sdk.core.api.Facade;
import com.platform.sdk.core.api.ad.IAd;

/**
 * Receives form-load and button events as the form controller; the timer callback it implements
 * does nothing.
 */
public class ScreenController extends FormController implements ITimerCallback {
   /**
    * Form whose referup/upnum counter updateUpgradeLabels refreshes. Nothing in this class assigns
    * it, and while it is null updateUpgradeLabels skips that block.
    */
   public Sprite referUpForm;
   /**
    * Holds the form class name and the screen name last passed to showLoading, in that order, e.g.
    * {"StageSelectForm", "stageselect"}; each call overwrites both slots.
    */
   static String[] preloadArgs = new String[]{"", ""};
   /**
    * Starts true. While it is set, onButton skips every form-specific action, though closing a
    * popup and button 32 still work. The load handlers for ids 5, 7 and 11, slideOutThen and
    * several option and story steps set it, and no code in this class clears it.
    */
   public static boolean inputLocked = true;
   /**
    * Passed as param 4 to the animation of form id 20 each time that form loads.
    */
   public static short toggleState = 0;
   /**
    * Cover-screen buttons captured when form id 11 loads. Button 52 opens or closes the option
    * bar, and it decides which by whether soundButton is visible.
    */
   private Sprite optionButton;
   Sprite soundButton;
   Sprite musicButton;
   Sprite aboutButton;
   /**
    * Stops a second press of button 52 from starting another option-bar tween. Each press sets it,
    * and this class clears it only when form id 11 loads.
    */
   boolean optionAnimating = false;
   /**
    * Win and lose panels remembered on load so updateUpgradeLabels can refresh their upgrade
    * counters later; each keeps pointing at the last such panel loaded.
    */
   public Sprite resultForm;
   public Sprite loseForm;
   /**
    * Pause-menu toggles captured when form id 13 loads and kept so that buttons 60 and 65 can flip
    * them afterwards.
    */
   private static Sprite musicToggle;
   private static Sprite soundToggle;

   // Coins awarded for clearing a stage; the first clear pays more.
   private static int calcReward(int stageId, boolean firstReward) {
      // Both branches share a kill term: killCount * 2 * (stageId / 3 + time term). The time term
      // (120 - elapsedSeconds) / (elapsedSeconds + 120) uses whole-number division, so it is 1 at
      // zero seconds and 0 for any positive time. The float total is truncated by the int cast.
      int base;
      if (firstReward) {
         // First clear: stage * 500 + 2000 + kill term + 300. Example: stage 2, 10 kills, stageId
         // 1, 60 seconds gives 1000 + 2000 + 20 * (0.333 + 0) + 300 = 3306.67, which the cast
         // turns into 3306.
         base = (int)(GameScene.stage * 500 + 2000 + GameScene.killCount * 2 * (stageId / 3.0F + (120 - GameScene.elapsedSeconds) / (GameScene.elapsedSeconds + 120)) + 300.0F);
      } else {
         // Repeat clear: (stage + 1) * 100 + kill term + 300. With the same example, 300 + 6.67 +
         // 300 = 606.67, which becomes 606.
         base = (int)((GameScene.stage + 1) * 100 + GameScene.killCount * 2 * (stageId / 3.0F + (120 - GameScene.elapsedSeconds) / (GameScene.elapsedSeconds + 120)) + 300.0F);
      }

      return base;
   }

   /**
    * Called with each form as it loads; switches on form.id to set up its content, music, ads and
    * entry tweens. Ids not listed leave the switch with nothing done.
    */
   @Override
   public final void onFormLoaded(Sprite form) {
      switch(form.id) {
      // Ids 1 and 9 drop in from 600 units above their layout position over one second.
      // slideOutThen later lifts them by the same 600 units when buttons 13 and 49 are pressed.
      case 1:
      case 9:
         HualeActivity.hideBanner();
         if (form != null) {
            form.setPosition(form.x, form.y - 600.0F);
            Tween.to(form, 0, 1.0F).target(form.x, form.y + 600.0F).start(LibGlobals.tweenManager);
         }
         break;
      case 4:
         HualeActivity.hideBanner();
         break;
      // Win result panel. Because Math.random() returns values in [0, 1), about 30% of loads show
      // an interstitial.
      case 5:
         if (Math.random() <= 0.3) {
            HualeActivity.showInterstitial(IAd.AD_POS.GAME_PASSLEVEL);
         }

         this.resultForm = form;
         // The clear jingle plays only when music is enabled, with the second argument false.
         if (SoundManager.musicOn) {
            SoundManager.playMusic("clear.ogg", false);
         }

         // Upgrade levels here, and stage levels further down, are reloaded from Storage when
         // saved copies exist, so the panel reads the persisted arrays.
         if (Storage.has("tankUpgradeLevelArr")) {
            GameData.tankUpgradeLevels = (int[]) Storage.get("tankUpgradeLevelArr");
         }

         int stars;
         int price;
         // Elapsed time is split into minutes and seconds, and each is zero-padded to two digits:
         // 125 seconds shows as 02 and 05.
         int min = GameScene.elapsedSeconds / 60;
         int sec = GameScene.elapsedSeconds % 60;
         // Each of these three text labels is optional; a missing child is skipped.
         if (form.getChild("c0timemin") != null) {
            ((TextLabel)form.getChild("c0timemin").content).setText(min < 10 ? "0" + min : "" + min);
         }

         if (form.getChild("c0timesec") != null) {
            ((TextLabel)form.getChild("c0timesec").content).setText(sec < 10 ? "0" + sec : "" + sec);
         }

         // The displayed kill figure adds tank, building and bonus kills, while only killCount
         // feeds the reward formula.
         if (form.getChild("c0killnum") != null) {
            ((TextLabel)form.getChild("c0killnum").content).setText("" + (GameScene.killCount + GameScene.buildingKills + GameScene.bonusKills));
         }

         // Level 20 is the upgrade cap. At the cap, the remaining-upgrades counter and its bar are
         // hidden. Below the cap, c0change is hidden and the counter shows 20 minus the level, so
         // level 13 shows 7.
         if (GameData.tankUpgradeLevels[GameScene.tankIndex] == 20) {
            form.getChild("c0downside").getChild("c0upgrade").getChild("c0upnum").setVisible(false);
            form.getChild("c0downside").getChild("c0upgrade").getChild("c0upnumbar").setVisible(false);
         } else {
            form.getChild("c0downside").getChild("c0change").setVisible(false);
            form.getChild("c0downside").getChild("c0upgrade").getChild("c0upnum").setVisible(true);
            form.getChild("c0downside").getChild("c0upgrade").getChild("c0upnumbar").setVisible(true);
            ((TextLabel)form.getChild("c0downside").getChild("c0upgrade").getChild("c0upnum").content).setText(String.valueOf(20 - GameData.tankUpgradeLevels[GameScene.tankIndex]));
         }

         if (Storage.has("stageLevelArr")) {
            GameData.stageLevels = (int[]) Storage.get("stageLevelArr");
         }

         ((Animation)form.getChild("c0price").content).setParam((byte)4, new short[]{0});
         // ResultFormListener goes on listener slot 4. Input is then locked, so onButton ignores
         // this panel's buttons until something clears inputLocked.
         form.setListener(4, new ResultFormListener(this));
         inputLocked = true;
         int sc = GameScene.ratingPercent();
         // Star rating from the clear percentage
         if (sc > 89) {
            stars = 4;
         } else if (sc > 69) {
            stars = 3;
         } else {
            // Any percentage up to 69 lands here, so a clear never rates below 2 stars; for
            // example 75 gives 3 and 90 gives 4.
            stars = 2;
         }

         // Stage levels as this code uses them: 0 is locked, 1 is unlocked but not yet rated, and
         // 2 to 4 is the best star count. The reward is chosen before the rating below is written,
         // so a first clear still reads 1 and gets the larger formula, and later clears get the
         // repeat formula.
         if (GameData.stageLevels[GameScene.stage] > 1) {
            price = calcReward(GameData.stageLevels[GameScene.stage], false);
            // A rewardBonus of 10 or more scales the reward by (100 + bonus) percent in integer
            // arithmetic; smaller bonuses are ignored. Example: 3306 with bonus 20 becomes 3306 *
            // 120 / 100 = 3967.
            if (BuyTankForm.rewardBonus >= 10) {
               price = price * (BuyTankForm.rewardBonus + 100) / 100;
            }
         } else {
            price = calcReward(GameData.stageLevels[GameScene.stage], true);
            if (BuyTankForm.rewardBonus >= 10) {
               price = price * (BuyTankForm.rewardBonus + 100) / 100;
            }
         }

         // The next stage unlocks only on the first clear of this stage, while its level is still
         // 1. It also needs the next stage to be locked and this stage not to be the last one. The
         // newly unlocked stage also becomes the saved current stage.
         if (GameScene.stage < GameData.stageCount - 1 && GameData.stageLevels[GameScene.stage + 1] == 0 && GameData.stageLevels[GameScene.stage] == 1) {
            StageSelectForm.stageUnlocked = true;
            GameData.stageLevels[GameScene.stage + 1] = 1;

            GameData.saveCurrentStage((short)(GameScene.stage + 1));
         }

         // The stored rating only rises, so a 3-star replay of a 4-star stage leaves 4;
         // improvedStage records the stage whose rating went up.
         if (GameData.stageLevels[GameScene.stage] < stars) {
            StageSelectForm.improvedStage = GameScene.stage;
            GameData.stageLevels[GameScene.stage] = stars;
         }

         ((TextLabel)form.getChild("c0price").getChild("c0pricenum").content).setText(String.valueOf(price));
         // The reward is added to the persisted coin total at load time, so each showing of this
         // panel pays out once.
         GameData.coins += price;
         GameData.saveCoins();
         ((Animation)form.getChild("c0star").content).setAction((short)(stars - 1));
         ((Animation)form.getChild("c0star").content).setParam((byte)4, new short[]{0});
         ((Animation)form.getChild("c0titlewin").content).setParam((byte)4, new short[]{0});
         // The title and top panel start 400 units above their layout spots and the bottom panel
         // 400 below. The two tweens return the panels over 2 and 1.4 seconds. The title is not
         // tweened here; WinPanelCallback, which fires when the top panel lands, receives the
         // form.
         form.getChild("c0titlewin").setPosition(form.getChild("c0titlewin").x, form.getChild("c0titlewin").y - 400.0F);
         form.getChild("c0upside").setPosition(form.getChild("c0upside").x, form.getChild("c0upside").y - 400.0F);
         form.getChild("c0downside").setPosition(form.getChild("c0downside").x, form.getChild("c0downside").y + 400.0F);
         Tween.to(form.getChild("c0upside"), 0, 2.0F).target(form.getChild("c0upside").x, form.getChild("c0upside").y + 400.0F).start(LibGlobals.tweenManager).setCallback(new WinPanelCallback(this, form));
         Tween.to(form.getChild("c0downside"), 0, 1.4F).target(form.getChild("c0downside").x, form.getChild("c0downside").y - 400.0F).start(LibGlobals.tweenManager).setCallback(new WinBottomCallback(this));
         break;
      case 6:
         HualeActivity.hideBanner();
         break;
      // Lose panel: the same ad chance, jingle handling, upgrade counter and slide-in layout as
      // the win panel, without reward, timer or rating.
      case 7:
         if (Math.random() <= 0.3) {
            HualeActivity.showInterstitial(IAd.AD_POS.GAME_PASSLEVEL);
         }

         this.loseForm = form;
         if (SoundManager.musicOn) {
            SoundManager.playMusic("lose.ogg", false);
         }

         if (Storage.has("tankUpgradeLevelArr")) {
            GameData.tankUpgradeLevels = (int[]) Storage.get("tankUpgradeLevelArr");
         }

         if (GameData.tankUpgradeLevels[BuyTankForm.selectedTank] == 20) {
            form.getChild("c0downside").getChild("c0upgrade").getChild("c0upnum").setVisible(false);
            form.getChild("c0downside").getChild("c0upgrade").getChild("c0upnumbar").setVisible(false);
         } else {
            form.getChild("c0downside").getChild("c0change").setVisible(false);
            form.getChild("c0downside").getChild("c0upgrade").getChild("c0upnum").setVisible(true);
            form.getChild("c0downside").getChild("c0upgrade").getChild("c0upnumbar").setVisible(true);
            ((TextLabel)form.getChild("c0downside").getChild("c0upgrade").getChild("c0upnum").content).setText(String.valueOf(20 - GameData.tankUpgradeLevels[GameScene.tankIndex]));
         }

         inputLocked = true;
         ((Animation)form.getChild("c0titlelose").content).setParam((byte)4, new short[]{0});
         form.getChild("c0titlelose").setPosition(form.getChild("c0titlelose").x, form.getChild("c0titlelose").y - 400.0F);
         form.getChild("c0upside").setPosition(form.getChild("c0upside").x, form.getChild("c0upside").y - 400.0F);
         form.getChild("c0downside").setPosition(form.getChild("c0downside").x, form.getChild("c0downside").y + 400.0F);
         // Here the top panel returns in 1.5 seconds, half a second sooner than on the win panel;
         // LosePanelCallback receives the form.
         Tween.to(form.getChild("c0upside"), 0, 1.5F).target(form.getChild("c0upside").x, form.getChild("c0upside").y + 400.0F).start(LibGlobals.tweenManager).setCallback(new LosePanelCallback(this, form));
         Tween.to(form.getChild("c0downside"), 0, 1.4F).target(form.getChild("c0downside").x, form.getChild("c0downside").y - 400.0F).start(LibGlobals.tweenManager).setCallback(new LoseBottomCallback(this));
         break;
      // Cover screen: shows the top banner, loads all saved data and adds a particle sprite at
      // screen centre. It starts main.ogg without checking musicOn, unlike the other places that
      // restart the theme.
      case 11:
         HualeActivity.showBanner(IAd.AD_POS.MIDDLE_TOP);
         GameData.loadAll();
         inputLocked = true;
         Sprite particle = new Sprite(null);
         particle.setContent(Animation.load("particle", 0));
         ((Animation)particle.content).setParam((byte)1, new short[]{1});
         particle.setPosition(Screen.centerX, Screen.centerY);
         form.addChild(particle);
         SoundManager.playMusic("main.ogg", true);
         this.soundButton = form.getChild("coversound");
         this.musicButton = form.getChild("covermusic");
         this.aboutButton = form.getChild("coverabout");
         this.optionButton = form.getChild("coveroption");
         // The toggle art reflects the current settings: param 4 is 0 when a setting is on and 1
         // when it is off, the same mapping that toggleMusic and toggleSound keep.
         if (SoundManager.musicOn) {
            ((Animation)this.musicButton.content).setParam((byte)4, new short[]{0});
         } else {
            ((Animation)this.musicButton.content).setParam((byte)4, new short[]{1});
         }

         if (SoundManager.soundOn) {
            ((Animation)this.soundButton.content).setParam((byte)4, new short[]{0});
         } else {
            ((Animation)this.soundButton.content).setParam((byte)4, new short[]{1});
         }

         // The option bar starts closed, with its three sub-buttons hidden. Button 52 later tests
         // the visibility of soundButton to choose between opening and closing.
         this.soundButton.setVisible(false);
         this.musicButton.setVisible(false);
         this.aboutButton.setVisible(false);
         // Each element is moved off its layout spot by 300 or 200 units and tweened back by the
         // same amount, so all of them end where the layout put them. Durations from 0.5 to 1.0
         // seconds stagger their arrival.
         this.optionButton.setPosition(this.optionButton.x, this.optionButton.y + 300.0F);
         ((Animation)form.getChild("coverhelp").content).setParam((byte)4, new short[]{0});
         ((Animation)form.getChild("coverrate").content).setParam((byte)4, new short[]{0});
         ((Animation)form.getChild("coveroption").content).setParam((byte)4, new short[]{0});
         form.getChild("coverhelp").setPosition(form.getChild("coverhelp").x, form.getChild("coverhelp").y + 300.0F);
         form.getChild("coverrate").setPosition(form.getChild("coverrate").x, form.getChild("coverrate").y + 300.0F);
         form.getChild("coverleftbar").setPosition(form.getChild("coverleftbar").x, form.getChild("coverleftbar").y + 200.0F);
         form.getChild("coverquit").setPosition(form.getChild("coverquit").x, form.getChild("coverquit").y - 300.0F);
         form.getChild("coverrightbar").setPosition(form.getChild("coverrightbar").x + 300.0F, form.getChild("coverrightbar").y);
         form.getChild("cover_play").setPosition(form.getChild("cover_play").x + 300.0F, form.getChild("cover_play").y);
         form.getChild("covermoregame").setPosition(form.getChild("covermoregame").x, form.getChild("covermoregame").y - 300.0F);
         // The title starts hidden, and nothing in this method shows it.
         form.getChild("covertitle").setVisible(false);

         // Seven children named hole1 to hole7 must exist; each is hidden.
         for(int i = 0; i < 7; ++i) {
            form.getChild("hole" + (i + 1)).setVisible(false);
         }

         // The option bar is given its origin at its bottom-right corner (its width and height)
         // and starts hidden. Button 52 tweens it with tween type 2 toward 90 to close and toward
         // 0 to open.
         form.getChild("coveroptionbar").setOrigin(form.getChild("coveroptionbar").width, form.getChild("coveroptionbar").height);
         form.getChild("coveroptionbar").setVisible(false);
         Tween.to(this.optionButton, 0, 0.5F).target(this.optionButton.x, this.optionButton.y - 300.0F).start(LibGlobals.tweenManager).setCallback(new CoverOptionCallback(this, form));
         Tween.to(form.getChild("coverhelp"), 0, 0.8F).target(form.getChild("coverhelp").x, form.getChild("coverhelp").y - 300.0F).start(LibGlobals.tweenManager).setCallback(new CoverHelpCallback(this));
         Tween.to(form.getChild("coverrate"), 0, 1.0F).target(form.getChild("coverrate").x, form.getChild("coverrate").y - 300.0F).start(LibGlobals.tweenManager).setCallback(new CoverRateCallback(this));
         Tween.to(form.getChild("coverleftbar"), 0, 0.5F).target(form.getChild("coverleftbar").x, form.getChild("coverleftbar").y - 200.0F).start(LibGlobals.tweenManager).setCallback(new CoverLeftBarCallback(this));
         Tween.to(form.getChild("coverquit"), 0, 0.6F).target(form.getChild("coverquit").x, form.getChild("coverquit").y + 300.0F).start(LibGlobals.tweenManager).setCallback(new CoverQuitCallback(this));
         Tween.to(form.getChild("coverrightbar"), 0, 0.5F).target(form.getChild("coverrightbar").x - 300.0F, form.getChild("coverrightbar").y).start(LibGlobals.tweenManager);
         Tween.to(form.getChild("cover_play"), 0, 0.5F).target(form.getChild("cover_play").x - 300.0F, form.getChild("cover_play").y).start(LibGlobals.tweenManager).setCallback(new CoverPlayCallback(this));
         Tween.to(form.getChild("covermoregame"), 0, 1.0F).target(form.getChild("covermoregame").x, form.getChild("covermoregame").y + 300.0F).start(LibGlobals.tweenManager).setCallback(new CoverMoreGameCallback(this));
         // Clearing optionAnimating on each load lets button 52 work again once the cover
         // reappears.
         this.optionAnimating = false;
         break;
      case 13:
         // Opening this menu sets the paused state.
         GameScene.setState(GameScene.PAUSED);
         // The mode buttons take their highlight from controlMode: classic is lit when it is 1,
         // touch when it is 0.
         musicToggle = form.getChild("pmusic");
         soundToggle = form.getChild("psound");
         if (SoundManager.musicOn) {
            ((Animation)musicToggle.content).setParam((byte)4, new short[]{0});
         } else {
            ((Animation)musicToggle.content).setParam((byte)4, new short[]{1});
         }

         if (SoundManager.soundOn) {
            ((Animation)soundToggle.content).setParam((byte)4, new short[]{0});
         } else {
            ((Animation)soundToggle.content).setParam((byte)4, new short[]{1});
         }

         ((Animation)form.getChild("modeclassic").content).setParam((byte)4, new short[]{(short)(GameScene.controlMode == 1 ? 1 : 0)});
         ((Animation)form.getChild("modetouch").content).setParam((byte)4, new short[]{(short)(GameScene.controlMode == 0 ? 1 : 0)});
         break;
      // Plays the setup sound, sets param 2 of the form animation to 1 and attaches
      // SetupAnimationListener on slot 2, the same pattern the story movies use.
      case 14:
         SoundManager.playSound("setui.ogg");
         ((Animation)form.content).setParam((byte)2, new short[]{1});
         form.setListener(2, new SetupAnimationListener(this));
         break;
      case 18:
         HualeActivity.hideBanner();
         break;
      case 20:
         ((Animation)form.content).setParam((byte)4, new short[]{toggleState});
         break;
      // Form 21 gets UpBarListener on slot 4, just as the win panel gets ResultFormListener.
      case 21:
         form.setListener(4, new UpBarListener(this));
      }

   }

   /**
    * Dismisses a form by lifting it 600 units over one second, after which SlideOutCallback
    * receives the screen tag (aboutback, helpback, slotclose or upbarback). A null target does
    * nothing and leaves inputLocked as it was.
    */
   private void slideOutThen(Sprite target, String screen) {
      if (target != null) {
         inputLocked = true;
         Tween.to(target, 0, 1.0F).target(target.x, target.y - 600.0F).start(LibGlobals.tweenManager).setCallback(new SlideOutCallback(this, screen));
      }

   }

   /**
    * Routes one button code. While a popup is open, any press only closes it. Otherwise button 32
    * opens the free-coin offer on any form, and if input is unlocked the code is dispatched by
    * currentForm.id. Every path returns false.
    */
   @Override
   protected final boolean onButton(byte button) {
      // The click sound plays whenever the touched item is a Button, even if a popup or the input
      // lock then swallows the press.
      if (touchedItem instanceof Button) {
         SoundManager.playSound("click.ogg");
      }

      if (PopupLayer.visible) {
         PopupLayer.close();
      } else {
         switch(button) {
         // Button 32 is handled before the input-lock check, so it works even while inputLocked is
         // set. It then continues into the per-form switch, where forms 4 and 21 treat 32 as a
         // no-op.
         case 32:
            Facade.Instance().showFreeCoin();
         }

         if (!inputLocked) {
            switch(currentForm.id) {
            case 1:
               switch(button) {
               case 13:
                  this.slideOutThen(currentForm, "aboutback");
               default:
                  return false;
               }
            case 4:
               switch(button) {
               // Buttons 20 and 21 step to the previous and next tank, clamped to 0 and tankCount
               // - 1; at tank 0, button 20 stays at 0. The list then scrolls to the clamped index.
               case 20:
                  BuyTankForm.selectedTank = (short)(BuyTankForm.selectedTank - 1 >= 0 ? BuyTankForm.selectedTank - 1 : 0);
                  BuyTankForm.tankList.scrollTo(BuyTankForm.selectedTank);
                  return false;
               case 21:
                  BuyTankForm.selectedTank = (short)(BuyTankForm.selectedTank + 1 < BuyTankForm.tankCount ? BuyTankForm.selectedTank + 1 : BuyTankForm.tankCount - 1);
                  BuyTankForm.tankList.scrollTo(BuyTankForm.selectedTank);
                  return false;
               // These codes are forwarded with the touched item to BuyTankForm.onItemClick.
               case 23:
               case 28:
               case 29:
               case 30:
               case 31:
                  BuyTankForm.instance.onItemClick(this.touchedItem);
                  return false;
               // A full upgrade costs 60000 coins, which are deducted and saved before
               // buyFullUpgrade runs. Without enough coins, dialog type 5 opens, and its confirm
               // button shows the free-coin offer.
               case 24:
                  if (GameData.coins >= 60000) {
                     GameData.coins -= 60000;
                     GameData.saveCoins();
                     BuyTankForm.instance.buyFullUpgrade();
                     return false;
                  }

                  // After opening the dialog, control falls through to the return false below.
                  MainMenuForm.dialogType = 5;
                  FormManager.show("MainMenuForm", "mainmenu");
               case 25:
               case 27:
               case 32:
               case 34:
               default:
                  return false;
               case 26:
                  FormManager.show("SlotForm", "slots");
                  return false;
               // The selected tank index is saved whether or not the shop is ready to play. When
               // it is not ready, the detail view is reset and the press is forwarded as an item
               // click.
               case 33:
                  if (BuyTankForm.readyToPlay) {
                     showLoading("StageSelectForm", "stageselect");
                  } else {
                     BuyTankForm.instance.detailShown = false;
                     BuyTankForm.instance.onItemClick(this.touchedItem);
                  }

                  GameData.saveSelectedTank(BuyTankForm.selectedTank);
                  return false;
               // Sets tankIndex and saves the choice before loading CGame, the name that
               // createForm maps to GameScene.
               case 35:
                  GameScene.tankIndex = BuyTankForm.selectedTank;
                  GameData.saveSelectedTank(BuyTankForm.selectedTank);
                  showLoading("CGame", "game");
                  return false;
               // Tank index 4 opens the slot machine instead of a purchase. Any other tank needs
               // BuyTankForm.level to reach that tank's required level, or nothing happens. With
               // enough coins, the price in column 1 of its prices row is deducted before buyTank;
               // otherwise dialog type 5 opens.
               case 36:
                  if (BuyTankForm.selectedTank == 4) {
                     FormManager.show("SlotForm", "slots");
                     return false;
                  }

                  if (BuyTankForm.level >= BuyTankForm.requiredLevels[BuyTankForm.selectedTank]) {
                     if (GameData.coins >= BuyTankForm.prices[BuyTankForm.selectedTank][1]) {
                        GameData.coins -= BuyTankForm.prices[BuyTankForm.selectedTank][1];
                        BuyTankForm.instance.buyTank();
                     } else {
                        MainMenuForm.dialogType = 5;
                        FormManager.show("MainMenuForm", "mainmenu");
                     }
                  }

                  return false;
               }
            case 5:
               switch(button) {
               // The upgrade bar (38) and the new-tank screen (40) open over the panel, and 39
               // leaves it.
               case 38:
                  FormManager.show("UpBarForm", "upbar");
                  return false;
               // Leaving the win panel restarts the main theme if music is on. If the cleared
               // stage is the last one and the story is unfinished, the story continues at step 5;
               // otherwise stage select loads. GameScene.cleanup runs after the next screen is
               // requested.
               case 39:
                  if (SoundManager.musicOn) {
                     SoundManager.playMusic("main.ogg", true);
                  }

                  if (GameScene.stage == GameData.stageCount - 1 && !GameData.storyFinished) {
                     StoryForm.step = 5;
                     FormManager.show("StoryForm", "story");
                  } else {
                     showLoading("StageSelectForm", "stageselect");
                  }

                  GameScene.cleanup();
                  return false;
               case 40:
                  FormManager.show("GetNewTankForm", "getnewtank");
                  return false;
               default:
                  return false;
               }
            case 6:
               switch(button) {
               case 41:
                  // Airstrike button: all running effects are stopped first, even when no strike
                  // follows.
                  if (Effect.instances != null && !Effect.instances.isEmpty()) {
                     for (Effect effect : Effect.instances) {
                        effect.stop();
                     }
                  }

                  // Nothing more happens while a strike is already active. A charge of 800 or more
                  // launches a strike without spending a plane. Otherwise free planes are used
                  // before owned ones, and with none left the game pauses and the type 4 purchase
                  // dialog opens.
                  if (!Airstrike.active) {
                     if (Airstrike.charge >= 800) {
                        Airstrike.plane.setVisible(true);
                        GameScene.airstrikePending = false;
                        // A charged strike also discards any free planes, so the counter shows
                        // owned planes only. With none owned, the number is hidden, the bar
                        // switches to param 1, and on stages 0 and 1 the whole button is hidden.
                        GameScene.freePlanes = 0;
                        if (GameData.planes == 0) {
                           if (GameScene.stage < 2) {
                              GameScene.planeButton.setVisible(false);
                           }

                           GameScene.planeButton.getChild("planenumbar").getChild("planenum").setVisible(false);
                           ((Animation)GameScene.planeButton.getChild("planenumbar").content).setParam((byte)4, new short[]{1});
                        } else {
                           ((TextLabel)GameScene.planeButton.getChild("planenumbar").getChild("planenum").content).setText(String.valueOf(GameData.planes + GameScene.freePlanes));
                        }
                     } else if (GameData.planes + GameScene.freePlanes > 0) {
                        // One use clears every free plane, not just one.
                        if (GameScene.freePlanes > 0) {
                           GameScene.airstrikeUsed = true;
                           Airstrike.plane.setVisible(true);
                           GameScene.freePlanes = 0;
                           if (GameData.planes == 0) {
                              if (GameScene.stage < 2) {
                                 GameScene.planeButton.setVisible(false);
                              }

                              GameScene.planeButton.getChild("planenumbar").getChild("planenum").setVisible(false);
                              ((Animation)GameScene.planeButton.getChild("planenumbar").content).setParam((byte)4, new short[]{1});
                           } else {
                              ((TextLabel)GameScene.planeButton.getChild("planenumbar").getChild("planenum").content).setText(String.valueOf(GameData.planes + GameScene.freePlanes));
                           }
                        } else {
                           // An owned plane is spent and the stock saved at once. Reaching 0 hides
                           // the number, but unlike the other branches it keeps the button visible
                           // on every stage.
                           --GameData.planes;
                           GameData.savePlanes();
                           GameScene.airstrikeUsed = true;
                           Airstrike.plane.setVisible(true);
                           if (GameData.planes == 0) {
                              GameScene.planeButton.getChild("planenumbar").getChild("planenum").setVisible(false);
                              ((Animation)GameScene.planeButton.getChild("planenumbar").content).setParam((byte)4, new short[]{1});
                           } else {
                              ((TextLabel)GameScene.planeButton.getChild("planenumbar").getChild("planenum").content).setText(String.valueOf(GameData.planes));
                           }
                        }
                     } else {
                        // With no planes, the game enters the paused state and the purchase dialog
                        // (type 4) opens. Confirming or cancelling that dialog restores previousState.
                        GameScene.setState(GameScene.PAUSED);
                        MainMenuForm.dialogType = 4;
                        FormManager.show("MainMenuForm", "mainmenu");
                     }
                  }

                  return false;
               case 42:
               case 43:
               default:
                  return false;
               case 44:
                  // Pause and the HUD action are passed on without further checks.
                  GameScene.pause();
                  return false;
               case 45:
                  LibGlobals.runHudAction();
                  return false;
               case 46:
                  // Repair: at full health with repairs in stock, nothing happens. hp[0] is
                  // current health and hp[1] the maximum; one repair adds a quarter of the maximum
                  // in integer division, capped at the maximum. Example: max 200, current 170
                  // becomes 220, which is capped to 200. With no repairs, the purchase dialog
                  // opens even at full health.
                  if (GameScene.player.hp[0] != GameScene.player.hp[1] || GameData.repairs <= 0) {
                     if (GameData.repairs > 0) {
                        SoundManager.playSound("hp.ogg");
                        GameScene.player.hp[0] += GameScene.player.hp[1] / 4;
                        if (GameScene.player.hp[0] > GameScene.player.hp[1]) {
                           GameScene.player.hp[0] = GameScene.player.hp[1];
                        }

                        ((Animation)GameScene.repairButton.content).setParam((byte)4, new short[]{0});
                        --GameData.repairs;
                        GameData.saveRepairs();
                        // Reaching 0 repairs hides the counter, and on stage 0 the whole button is
                        // hidden too.
                        if (GameData.repairs == 0) {
                           if (GameScene.stage <= 0) {
                              GameScene.repairButton.setVisible(false);
                           }

                           GameScene.repairButton.getChild("renumbar").getChild("renum").setVisible(false);
                           ((Animation)GameScene.repairButton.getChild("renumbar").content).setParam((byte)4, new short[]{1});
                        } else {
                           ((TextLabel)GameScene.repairButton.getChild("renumbar").getChild("renum").content).setText(String.valueOf(GameData.repairs));
                        }
                     } else {
                        GameScene.setState(GameScene.PAUSED);
                        MainMenuForm.dialogType = 4;
                        FormManager.show("MainMenuForm", "mainmenu");
                     }
                  }

                  return false;
               }
            case 7:
               switch(button) {
               case 38:
                  FormManager.show("UpBarForm", "upbar");
                  return false;
               // Leaving the lose panel always goes to stage select; there is no story branch
               // here.
               case 39:
                  if (SoundManager.musicOn) {
                     SoundManager.playMusic("main.ogg", true);
                  }

                  showLoading("StageSelectForm", "stageselect");
                  GameScene.cleanup();
                  return false;
               case 40:
                  FormManager.show("GetNewTankForm", "getnewtank");
                  return false;
               default:
                  return false;
               }
            case 9:
               switch(button) {
               case 49:
                  this.slideOutThen(currentForm, "helpback");
               default:
                  return false;
               }
            case 11:
               switch(button) {
               case 50:
                  HualeActivity.openMoreGames();
                  return false;
               // Play: if the first stage has never been rated (level below 2), the opening story
               // starts at step 0; otherwise stage select loads.
               case 51:
                  if (GameData.stageLevels[0] < 2) {
                     StoryForm.step = 0;
                     FormManager.show("StoryForm", "story");
                  } else {
                     showLoading("StageSelectForm", "stageselect");
                  }

                  return false;
               // Option-bar toggle, locking input in both directions. Closing hides the three
               // sub-buttons at once and tweens the bar toward 90. Opening shows the bar and
               // tweens it toward 0, leaving the sub-buttons hidden here.
               case 52:
                  if (!this.optionAnimating) {
                     this.optionAnimating = true;
                     if (this.soundButton.isVisible()) {
                        this.soundButton.setVisible(false);
                        this.musicButton.setVisible(false);
                        this.aboutButton.setVisible(false);
                        inputLocked = true;
                        Tween.to(currentForm.getChild("coveroptionbar"), 2, 0.5F).target(90.0F).start(LibGlobals.tweenManager).setCallback(new OptionBarCloseCallback(this));
                     } else {
                        currentForm.getChild("coveroptionbar").setVisible(true);
                        inputLocked = true;
                        Tween.to(currentForm.getChild("coveroptionbar"), 2, 0.5F).target(0.0F).start(LibGlobals.tweenManager).setCallback(new OptionBarOpenCallback(this));
                     }
                  }

                  return false;
               case 53:
                  FormManager.show(null, "help");
                  return false;
               // Quit asks first by opening dialog type 0, whose confirm button calls quit.
               case 54:
                  MainMenuForm.dialogType = 0;
                  FormManager.show("MainMenuForm", "mainmenu");
                  return false;
               case 55:
                  toggleMusic(this.musicButton);
                  return false;
               case 56:
                  toggleSound(this.soundButton);
                  return false;
               case 57:
                  FormManager.show(null, "about");
                  return false;
               case 58:
                  openRating();
                  return false;
               default:
                  return false;
               }
            case 12:
               switch(button) {
               case 19:
                  // Confirm button: the action depends on the dialogType that was set before
                  // MainMenuForm was opened.
                  switch(MainMenuForm.dialogType) {
                  case 0:
                     this.quit();
                     break;
                  case 1:
                  case 2:
                     FormManager.close(12);
                     break;
                  case 3:
                     openRating();
                     break;
                  // Supply pack: 10000 coins buy 5 planes and 5 repairs, both saved, and the HUD
                  // counters are shown again with param 0 to undo their empty state. Either way
                  // the game returns to previousState and the dialog closes; without enough coins,
                  // a message shows the coin count instead.
                  case 4:
                     if (GameData.coins >= 10000) {
                        GameData.coins -= 10000;
                        GameData.saveCoins();
                        GameScene.setState(GameScene.previousState);
                        GameData.planes += 5;
                        GameData.repairs += 5;
                        GameData.savePlanes();
                        GameData.saveRepairs();
                        GameScene.repairButton.getChild("renumbar").getChild("renum").setVisible(true);
                        ((TextLabel)GameScene.repairButton.getChild("renumbar").getChild("renum").content).setText(String.valueOf(GameData.repairs));
                        ((Animation)GameScene.repairButton.getChild("renumbar").content).setParam((byte)4, new short[]{0});
                        GameScene.planeButton.getChild("planenumbar").getChild("planenum").setVisible(true);
                        ((TextLabel)GameScene.planeButton.getChild("planenumbar").getChild("planenum").content).setText(String.valueOf(GameData.planes));
                        ((Animation)GameScene.planeButton.getChild("planenumbar").content).setParam((byte)4, new short[]{0});
                     } else {
                        GameScene.setState(GameScene.previousState);
                        MessageBox.show("You've just " + GameData.coins + " gold!\tPoor man!!!");
                     }

                     FormManager.close(12);
                     break;
                  // Free coins: the offer opens and the dialog is not closed here.
                  case 5:
                     Facade.Instance().showFreeCoin();
                     break;
                  // Abandons the run: cleanup, the main theme if music is on, then stage select.
                  case 6:
                     GameScene.cleanup();
                     if (SoundManager.musicOn) {
                        SoundManager.playMusic("main.ogg", true);
                     }

                     FormManager.show("StageSelectForm", "stageselect", false, new Object[0]);
                     break;
                  case 7:
                     FormManager.close(12);
                     break;
                  default:
                     break;
                  }

                  return false;
               // Cancel: only the type 4 purchase dialog restores the game state, because only
               // that path paused the game.
               case 59:
                  if (MainMenuForm.dialogType == 4) {
                     GameScene.setState(GameScene.previousState);
                  }

                  FormManager.close(12);
                  return false;
               default:
                  return false;
               }
            case 13:
               switch(button) {
               case 60:
                  toggleSound(soundToggle);
                  return false;
               // The control-mode choice goes to newControlMode and the highlights follow at once;
               // controlMode itself is not changed here.
               case 61:
                  GameScene.newControlMode = 1;
                  ((Animation)currentForm.getChild("modeclassic").content).setParam((byte)4, new short[]{1});
                  ((Animation)currentForm.getChild("modetouch").content).setParam((byte)4, new short[]{0});
                  return false;
               case 62:
                  GameScene.newControlMode = 0;
                  ((Animation)currentForm.getChild("modeclassic").content).setParam((byte)4, new short[]{0});
                  ((Animation)currentForm.getChild("modetouch").content).setParam((byte)4, new short[]{1});
                  return false;
               // Restart closes the pause menu after restarting. Exit (64) cleans up and shows
               // stage select without closing the menu here.
               case 63:
                  GameScene.restart();
                  FormManager.close(13);
                  return false;
               case 64:
                  GameScene.cleanup();
                  if (SoundManager.musicOn) {
                     SoundManager.playMusic("main.ogg", true);
                  }

                  FormManager.show("StageSelectForm", "stageselect", false, new Object[0]);
                  return false;
               case 65:
                  toggleMusic(musicToggle);
                  return false;
               default:
                  return false;
               }
            case 16:
               switch(button) {
               // Closing the slot machine: when a spin is not available, applyResults runs first,
               // then the screen slides out.
               case 71:
                  if (!SlotMachineScreen.canSpin) {
                     SlotMachineScreen.instance.applyResults();
                  }

                  this.slideOutThen(SlotMachineScreen.instance, "slotclose");
                  return false;
               case 72:
               case 73:
               case 74:
               case 75:
               case 76:
               case 77:
                  SlotMachineScreen.instance.onButtonClick(this.touchedItem);
               default:
                  return false;
               }
            case 18:
               switch(button) {
               // Pages run from 0 to 2 and change only when no scroll is in progress. After a
               // change, the right hint hides on page 0, the left hint hides on page 2, and both
               // show on page 1; the indicator follows the page. Example: page 1 with button 79
               // becomes 2, hides the left hint and scrolls forward.
               case 78:
                  if (!StageSelectForm.scrolling && StageSelectForm.page > 0) {
                     --StageSelectForm.page;
                     if (StageSelectForm.page == 0) {
                        currentForm.getChild("righthint").setVisible(false);
                     } else if (StageSelectForm.page == 2) {
                        currentForm.getChild("lefthint").setVisible(false);
                     } else {
                        currentForm.getChild("righthint").setVisible(true);
                        currentForm.getChild("lefthint").setVisible(true);
                     }

                     StageSelectForm.page = (short)(StageSelectForm.page < 0 ? 0 : StageSelectForm.page);
                     ((Animation)StageSelectForm.pageIndicator.content).setParam((byte)4, new short[]{StageSelectForm.page});
                     StageSelectForm.scroll(false);
                  }

                  return false;
               case 79:
                  if (!StageSelectForm.scrolling && StageSelectForm.page < 2) {
                     ++StageSelectForm.page;
                     if (StageSelectForm.page == 0) {
                        currentForm.getChild("righthint").setVisible(false);
                     } else if (StageSelectForm.page == 2) {
                        currentForm.getChild("lefthint").setVisible(false);
                     } else {
                        currentForm.getChild("righthint").setVisible(true);
                        currentForm.getChild("lefthint").setVisible(true);
                     }

                     StageSelectForm.page = (short)(StageSelectForm.page > 2 ? 2 : StageSelectForm.page);
                     ((Animation)StageSelectForm.pageIndicator.content).setParam((byte)4, new short[]{StageSelectForm.page});
                     StageSelectForm.scroll(true);
                  }

                  return false;
               // Choosing a stage saves GameScene.stage as the current stage before the tank shop
               // loads. Button 81 returns to the main screen through loading with no form class.
               case 80:
                  GameData.saveCurrentStage(GameScene.stage);
                  showLoading("BuyTankForm", "buytank");
                  return false;
               case 81:
                  showLoading(null, "main");
               default:
                  return false;
               }
            case 19:
               switch(button) {
               // The story step advances before the switch. Opening story: steps 1 to 3 change the
               // caption, and step 4 hides the captions and plays movie02. Ending story, entered
               // at step 5 from the win panel: steps 6 to 9 show captions 1 to 4, and step 10
               // plays movie01 with param 4 set to 1. Input is locked when a movie starts.
               case 82:
                  switch(++StoryForm.step) {
                  case 1:
                  case 2:
                  case 3:
                     ((Animation)currentForm.getChild("word").content).setParam((byte)4, new short[]{StoryForm.step});
                     break;
                  case 4:
                     inputLocked = true;
                     currentForm.getChild("movie01").setVisible(false);
                     currentForm.getChild("word").setVisible(false);
                     currentForm.getChild("skip").setVisible(false);
                     currentForm.getChild("continue").setVisible(false);
                     ((Animation)currentForm.getChild("movie02").content).setParam((byte)4, new short[]{0});
                     ((Animation)currentForm.getChild("movie02").content).setParam((byte)2, new short[]{1});
                     currentForm.getChild("movie02").setListener(2, new Movie02Listener(this));
                     break;
                  case 5:
                  default:
                     break;
                  case 6:
                  case 7:
                  case 8:
                  case 9:
                     ((Animation)currentForm.getChild("word").content).setParam((byte)4, new short[]{(short)(StoryForm.step - 5)});
                     break;
                  case 10:
                     inputLocked = true;
                     currentForm.getChild("word").setVisible(false);
                     currentForm.getChild("skip").setVisible(false);
                     currentForm.getChild("continue").setVisible(false);
                     ((Animation)currentForm.getChild("movie01").content).setParam((byte)4, new short[]{1});
                     ((Animation)currentForm.getChild("movie01").content).setParam((byte)2, new short[]{1});
                     currentForm.getChild("movie01").setListener(2, new Movie01Listener(this));
                     break;
                  }

                  return false;
               // Skip: the main theme if music is on, then stage select, from any story step.
               case 83:
                  if (SoundManager.musicOn) {
                     SoundManager.playMusic("main.ogg", true);
                  }

                  showLoading("StageSelectForm", "stageselect");
               default:
                  return false;
               }
            case 21:
               switch(button) {
               // Items 28 to 31 are forwarded to UpBarForm and then fall through to return false.
               case 28:
               case 29:
               case 30:
               case 31:
                  UpBarForm.instance.onItemClick(this.touchedItem);
               case 32:
               case 33:
               case 34:
               case 35:
               case 36:
               case 37:
               case 38:
               case 39:
               case 40:
               case 41:
               case 42:
               case 43:
               case 44:
               case 45:
               case 46:
               case 47:
               case 48:
               case 49:
               case 50:
               case 51:
               case 52:
               case 53:
               case 54:
               case 55:
               case 56:
               case 57:
               case 58:
               case 59:
               case 60:
               case 61:
               case 62:
               case 63:
               case 64:
               case 65:
               case 66:
               case 67:
               case 68:
               case 69:
               case 70:
               case 71:
               case 72:
               case 73:
               case 74:
               case 75:
               case 76:
               case 77:
               case 78:
               case 79:
               case 80:
               case 81:
               case 82:
               case 83:
               case 84:
               case 85:
               case 86:
               default:
                  return false;
               // The same 60000-coin full upgrade as button 24, applied through UpBarForm.
               case 87:
                  if (GameData.coins >= 60000) {
                     GameData.coins -= 60000;
                     GameData.saveCoins();
                     UpBarForm.instance.buyFullUpgrade();
                     return false;
                  }

                  MainMenuForm.dialogType = 5;
                  FormManager.show("MainMenuForm", "mainmenu");
                  return false;
               // Back slides the upgrade bar away, and control then reaches the final return
               // false.
               case 88:
                  this.slideOutThen(UpBarForm.instance, "upbarback");
               }
            }
         }
      }

      return false;
   }

   /**
    * Required by ITimerCallback; timer events are ignored.
    */
   @Override
   public void onTimesUp(short timeId, Object obj, int secondsRemained) {
   }

   /**
    * Flips the sound setting and its button art together, with param 4 at 1 when off and 0 when
    * on. A null button leaves the setting unchanged.
    */
   private static void toggleSound(Sprite button) {
      if (button != null) {
         if (SoundManager.soundOn) {
            ((Animation)button.content).setParam((byte)4, new short[]{1});
            SoundManager.setSoundOn(false);
         } else {
            ((Animation)button.content).setParam((byte)4, new short[]{0});
            SoundManager.setSoundOn(true);
         }
      }

   }

   /**
    * Same pattern as toggleSound, for music.
    */
   private static void toggleMusic(Sprite button) {
      if (button != null) {
         if (SoundManager.musicOn) {
            ((Animation)button.content).setParam((byte)4, new short[]{1});
            SoundManager.setMusicOn(false);
         } else {
            ((Animation)button.content).setParam((byte)4, new short[]{0});
            SoundManager.setMusicOn(true);
         }
      }

   }

   /**
    * Maps a form name to a new screen object; CGame gets a GameScene with no parent. An unknown
    * name returns null, and any exception from a constructor is printed and also gives null, so
    * callers receive null in both cases.
    */
   @Override
   public final Sprite createForm(Sprite parent, String formName) {
      try {
         if (formName.equals("CGame")) {
            return new GameScene();
         } else if (formName.equals("StageSelectForm")) {
            return new StageSelectForm(parent);
         } else if (formName.equals("BuyTankForm")) {
            return new BuyTankForm(parent);
         } else if (formName.equals("BuyTankBar")) {
            return new BuyTankBar(parent);
         } else if (formName.equals("HeroInfoBar")) {
            return new HeroInfoBar(parent);
         } else if (formName.equals("UpgradeTankForm")) {
            return new UpgradeTankForm(parent);
         } else if (formName.equals("SlotForm")) {
            return new SlotMachineScreen(parent);
         } else if (formName.equals("SlotBar")) {
            return new SlotItem(parent);
         } else if (formName.equals("UpBarForm")) {
            return new UpBarForm(parent);
         } else if (formName.equals("MainMenuForm")) {
            return new MainMenuForm(parent);
         } else if (formName.equals("StoryForm")) {
            return new StoryForm(parent);
         } else {
            return formName.equals("ClearForm") ? new ClearForm(parent) : null;
         }
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Switches screens through the preloading form. Inside this method the parameter named
    * currentForm shadows the field of the same name, so that field is not changed.
    */
   public static void showLoading(String nextForm, String currentForm) {
      preloadArgs[0] = nextForm;
      preloadArgs[1] = currentForm;
      FormManager.show(null, "preloading");
   }

   /**
    * Writes GameData.coins into the coinbar label of each of the four coin-showing screens that
    * currently has an instance, a coinnum child and label content; screens without an instance are
    * skipped.
    */
   public static void updateCoinLabels() {
      // Each existing instance must have a coinbar child; only coinnum and its content are tested.
      if (BuyTankForm.instance != null && BuyTankForm.instance.getChild("coinbar").getChild("coinnum") != null && BuyTankForm.instance.getChild("coinbar").getChild("coinnum").content != null) {
         ((TextLabel)BuyTankForm.instance.getChild("coinbar").getChild("coinnum").content).setText(String.valueOf(GameData.coins));
      }

      if (UpgradeTankForm.instance != null && UpgradeTankForm.instance.getChild("coinbar").getChild("coinnum") != null && UpgradeTankForm.instance.getChild("coinbar").getChild("coinnum").content != null) {
         ((TextLabel)UpgradeTankForm.instance.getChild("coinbar").getChild("coinnum").content).setText(String.valueOf(GameData.coins));
      }

      if (SlotMachineScreen.instance != null && SlotMachineScreen.instance.getChild("coinbar").getChild("coinnum") != null && SlotMachineScreen.instance.getChild("coinbar").getChild("coinnum").content != null) {
         ((TextLabel)SlotMachineScreen.instance.getChild("coinbar").getChild("coinnum").content).setText(String.valueOf(GameData.coins));
      }

      if (UpBarForm.instance != null && UpBarForm.instance.getChild("coinbar").getChild("coinnum") != null && UpBarForm.instance.getChild("coinbar").getChild("coinnum").content != null) {
         ((TextLabel)UpBarForm.instance.getChild("coinbar").getChild("coinnum").content).setText(String.valueOf(GameData.coins));
      }

   }

   /**
    * Empty; nothing is released.
    */
   public static void release() {
   }

   /**
    * Refreshes the remaining-upgrade counter, 20 minus the level of BuyTankForm.selectedTank, on
    * the refer form, the win panel and the lose panel, hiding it at level 20. Each block runs only
    * if its form and the whole child chain exist, so it can be called before any of them has
    * loaded.
    */
   public final void updateUpgradeLabels() {
      if (this.referUpForm != null && this.referUpForm.getChild("referup") != null && this.referUpForm.getChild("referup").getChild("upnum") != null && this.referUpForm.getChild("referup").getChild("upnum").content != null) {
         if (GameData.tankUpgradeLevels[BuyTankForm.selectedTank] == 20) {
            this.referUpForm.getChild("referup").getChild("upnum").setVisible(false);
            this.referUpForm.getChild("referup").getChild("refernum").setVisible(false);
         } else {
            this.referUpForm.getChild("referup").getChild("upnum").setVisible(true);
            this.referUpForm.getChild("referup").getChild("refernum").setVisible(true);
            ((TextLabel)this.referUpForm.getChild("referup").getChild("upnum").content).setText(String.valueOf(20 - GameData.tankUpgradeLevels[BuyTankForm.selectedTank]));
         }
      }

      if (this.resultForm != null && this.resultForm.getChild("c0downside") != null && this.resultForm.getChild("c0downside").getChild("c0upgrade") != null && this.resultForm.getChild("c0downside").getChild("c0upgrade").getChild("c0upnum") != null && this.resultForm.getChild("c0downside").getChild("c0upgrade").getChild("c0upnum").content != null) {
         if (GameData.tankUpgradeLevels[BuyTankForm.selectedTank] == 20) {
            this.resultForm.getChild("c0downside").getChild("c0upgrade").getChild("c0upnum").setVisible(false);
            this.resultForm.getChild("c0downside").getChild("c0upgrade").getChild("c0upnumbar").setVisible(false);
         } else {
            this.resultForm.getChild("c0downside").getChild("c0upgrade").getChild("c0upnum").setVisible(true);
            this.resultForm.getChild("c0downside").getChild("c0upgrade").getChild("c0upnumbar").setVisible(true);
            ((TextLabel)this.resultForm.getChild("c0downside").getChild("c0upgrade").getChild("c0upnum").content).setText(String.valueOf(20 - GameData.tankUpgradeLevels[BuyTankForm.selectedTank]));
         }
      }

      if (this.loseForm != null && this.loseForm.getChild("c0downside") != null && this.loseForm.getChild("c0downside").getChild("c0upgrade") != null && this.loseForm.getChild("c0downside").getChild("c0upgrade").getChild("c0upnum") != null && this.loseForm.getChild("c0downside").getChild("c0upgrade").getChild("c0upnum").content != null) {
         if (GameData.tankUpgradeLevels[BuyTankForm.selectedTank] == 20) {
            this.loseForm.getChild("c0downside").getChild("c0upgrade").getChild("c0upnum").setVisible(false);
            this.loseForm.getChild("c0downside").getChild("c0upgrade").getChild("c0upnumbar").setVisible(false);
         } else {
            this.loseForm.getChild("c0downside").getChild("c0upgrade").getChild("c0upnum").setVisible(true);
            this.loseForm.getChild("c0downside").getChild("c0upgrade").getChild("c0upnumbar").setVisible(true);
            ((TextLabel)this.loseForm.getChild("c0downside").getChild("c0upgrade").getChild("c0upnum").content).setText(String.valueOf(20 - GameData.tankUpgradeLevels[BuyTankForm.selectedTank]));
         }
      }

   }
}
