/*
 * Runs the home screen as an AndEngine activity inside the home_layout view, with a portrait 480
 * by 720 camera that is scaled by ratio. The engine calls onCreateEngineOptions, onCreateResources
 * and onCreateScene in turn. The first also creates the progress dialog and context that MyAsync
 * uses later. The second loads textures, looping music and the saved "sound" flag. The third
 * builds a background with two emblem layers, starts the music if sound is on and, when online,
 * starts MyAsync to fill empty tables.
 */
package com.belbevik.samaj.locator.services;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public class DashBoard extends SimpleLayoutGameActivity {

	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 720;

	private Camera mCamera;
	private Music mMusic;
	private SharedPreferences preferences;
	private boolean isSound;

	

	private BitmapTextureAtlas bg;
	private ITextureRegion bgRegion;
	private Scene mScene;

	private MyAsync async;

	private Context c;

	private BitmapTextureAtlas mBitmapOMinner;
	private ITextureRegion mOMRegionInner;
	private ITextureRegion mOMRegionOuter;
	private BitmapTextureAtlas mBitmapOMOuter;
	private ProgressDialog progress;

	@Override
	public EngineOptions onCreateEngineOptions() {

		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		progress = new ProgressDialog(this);
		c = this;
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
		// Enables the engine's music manager, which onCreateResources uses through
		// getMusicManager.
		engineOptions.getAudioOptions().setNeedsMusic(true);

		return engineOptions;
	}

	@Override
	protected void onCreateResources() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		// Sound defaults to on when the preference has never been saved; play writes the same key.
		isSound = preferences.getBoolean("sound", true);

		// Each image is placed at 0,0 in its own atlas, so each atlas must be at least as large as
		// its image.
		bg = new BitmapTextureAtlas(this.getTextureManager(), 480, 690);
		bgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.bg, this, "bgs.jpg", 0, 0);
		this.bg.load();
		
		mBitmapOMinner = new BitmapTextureAtlas(this.getTextureManager(), 135, 127);
		this.mOMRegionInner = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapOMinner, this, "OmInner.png", 0, 0);
		mBitmapOMinner.load();
		
		mBitmapOMOuter = new BitmapTextureAtlas(this.getTextureManager(), 135, 127);
		this.mOMRegionOuter = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapOMOuter, this, "OmOuter.png", 0, 0);
		mBitmapOMOuter.load();
		

		// If loading fails, mMusic stays null and the play and pause calls below are skipped.
		try {

			MusicFactory.setAssetBasePath("mfx/");
			mMusic = MusicFactory.createMusicFromAsset(
					this.getMusicManager(), this, "sound_1.mp3");
			mMusic.setLooping(true);
		} catch (final Exception e) {

		}
	}

	@Override
	protected Scene onCreateScene() {

		mScene = new Scene();

		Sprite bgs = new Sprite(0, 0, bgRegion, getVertexBufferObjectManager());
		mScene.setBackground(new SpriteBackground(bgs));

		 // Each emblem layer sits 10 pixels from the top. The inner sprite is attached first so
		 // the outer one draws over it, and only the outer one spins, one full turn every 3
		 // seconds, looping forever.
		 Entity layerleft = new Entity(0,10);
		 Sprite outer = new Sprite(0, 0, mOMRegionOuter, getVertexBufferObjectManager());
		 Sprite inner = new Sprite(0, 0, mOMRegionInner, getVertexBufferObjectManager());
		 outer.registerEntityModifier(new LoopEntityModifier(new RotationModifier(3, 0, 360)));
		 
		 layerleft.attachChild(inner);
		 layerleft.attachChild(outer);
		
		 // The right layer starts at the camera width minus the outer image's width, so its right
		 // edge meets the screen edge; for example, a 135-pixel-wide image puts it at x 345.
		 Entity layerRight = new Entity(CAMERA_WIDTH-mOMRegionOuter.getWidth(),10);
		 Sprite outer1 = new Sprite(0, 0, mOMRegionOuter, getVertexBufferObjectManager());
		 outer1.registerEntityModifier(new LoopEntityModifier(new RotationModifier(3, 0, 360)));
		 Sprite inner1 = new Sprite(0, 0, mOMRegionInner, getVertexBufferObjectManager());
		 layerRight.attachChild(inner1);
		
		 layerRight.attachChild(outer1);
		
		 
		 
			mScene.attachChild(layerleft);
			mScene.attachChild(layerRight);

		if (isSound && mMusic != null) {

			mMusic.play();

		}

		// The button image and the start of the AsyncTask are posted to the UI thread, where views
		// must be changed; the button shows the saved sound state.
		this.runOnUiThread(new Runnable() {
			

			@Override
			public void run() {

				Button btn = (Button) findViewById(R.id.btnplaysound);

				if (isSound) {
					btn.setBackgroundResource(R.drawable.soundon);
				} else {
					btn.setBackgroundResource(R.drawable.mute);
				}
				
				// when online, load data into any empty tables
				boolean network = AppConstants.checkInternetConnection(DashBoard.this);
				
				if(network){
					async  = new MyAsync();
					async.execute();
				}
				

			}
		});

		return mScene;
	}

	@Override
	protected int getLayoutID() {
		return R.layout.home_layout;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}

	public void onBackPressed() {
		finish();
	}

	/**
	 * Flips isSound and saves it with commit so the next launch reads it. It then plays or pauses
	 * the music, but only if the music loaded, and swaps the button image.
	 */
	public void play(View v) {

		Button btn = (Button) findViewById(R.id.btnplaysound);

		isSound = (!isSound);
		preferences.edit().putBoolean("sound", isSound).commit();

		if (isSound) {
			if (mMusic != null)
				mMusic.play();
			btn.setBackgroundResource(R.drawable.soundon);
		} else {
			if (mMusic != null)
				mMusic.pause();
			btn.setBackgroundResource(R.drawable.mute);
		}

	}
	
	
	/**
	 * Does the database and network work off the UI thread behind a non-cancelable progress
	 * dialog, which onPostExecute dismisses whatever the results. It handles tbl_Info, mServices
	 * and tbl_Services in turn, and a table that already has rows is left alone. Otherwise the
	 * table is cleared and, only if that succeeds, reloaded from its feed. s is reused for each
	 * step and only printed.
	 */
	class MyAsync extends AsyncTask<Void,Void,Void>{

		boolean s;
		@Override
		protected void onPreExecute() {
			progress.setMessage("Loading....");
			progress.setCancelable(false);
			progress.show();
		}
		@Override
		protected Void doInBackground(Void... params) {
			
			
			String table="tbl_Info";
			  s=AppConstants.checkDB(DashBoard.this,table);
			 
			System.out.println("is data info "+s);
			  
			if(!s){
				s=AppConstants.deleteTable(c, table);
				
				System.out.println("is delete info "+s);
				
				if(s){	
					
					s = AppConstants.getdatainfotable(c);
				}

				System.out.println("setted data info "+s);
			}
			
			 table="mServices";
			s=AppConstants.checkDB(DashBoard.this,table);
			
			System.out.println("is data service "+s);
			
			if(!s){
				s=AppConstants.deleteTable(c, table);
				
				System.out.println("is delete service "+s);
				
				if(s){
					s = AppConstants.getdatamService(c);
				}
				System.out.println("setted data service "+s);
			}
			
			
			 table = "tbl_Services";
			s=AppConstants.checkDB(DashBoard.this,table);
			
			System.out.println("is data tbl service "+s);

			if(!s){
				s=AppConstants.deleteTable(c, table);
				
				System.out.println("is delete tbl service "+s);
				
				if(s){
					s = AppConstants.getdatamtblService(c);
				}
				System.out.println("setted data  tbl service "+s);
			}
			
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progress.dismiss();
			
			
			
		}
		
		
	}

}
