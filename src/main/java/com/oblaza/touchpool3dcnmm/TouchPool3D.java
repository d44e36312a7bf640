/*
 * Hosts a native game inside one Android activity and links it to platform services. onCreate
 * copies bundled assets to external storage and gathers device identifiers. It then builds the
 * HQGameView, whose renderer calls the native onCreate with the surface size, and sets up an
 * overlay text field, the ad view and the purchase SDK. Static methods reached through mThis let
 * the game show the text field, open links, place orders, log analytics events, drive ads and
 * quit. Sensor, key and touch input flow into HQRenderLib, and finished edits or purchases go back
 * through flags set on the view's renderer.
 */
package com.oblaza.touchpool3dcnmm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.SingleLineTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.oblaza.common.HQAdView;
import com.oblaza.common.HQGameRenderer;
import com.oblaza.common.HQGameView;
import com.oblaza.common.HQRenderLib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class TouchPool3D extends Activity implements SensorEventListener
{
	public static final int		TOUCHPADID		= 0x100008;
	/**
	 * Touch codes that DoActionTouch switches on; DoEventTouch3_0 and DoEventTouch2_x turn
	 * MotionEvent actions into these.
	 */
	public static final int		ACTIONTOUCH_DOWN	= 0;
	public static final int		ACTIONTOUCH_DRAG	= 1;
	public static final int		ACTIONTOUCH_UP		= 2;

	private static final String	GameName		= "TouchPool3D";
	private static final boolean mEnableChartBoost = false;
	/**
	 * Set in onCreate and cleared in Exit_Internal; every static bridge method below reaches the
	 * activity through it.
	 */
	public static TouchPool3D mThis;

	public static SensorManager mSensorManager;
	public static Sensor		mOrientationSensor;
	/**
	 * Device id from the telephony service, or the secure ANDROID_ID when that is null; sent to
	 * analytics and returned by getUDID.
	 */
	public static String		mUDID;
	public static String		mPhoneNumber;

	public static ConnectivityManager mConnectivityManager;

	private static HQAdView		mHQAdView = null;
	public static FrameLayout	mEditTextLayout;
	public static MyEditText	mEditText;

	private static ProgressDialog	mProgress					= null;
	public static HQGameView		mView;

	/**
	 * Copy targets for CheckAndDownLoadFile: only the last path component names the asset, so this
	 * path copies the asset "res_all.pak".
	 */
	public static String		PAKFILE_NAME			= "/sdcard/oblaza/games/touchpool3d/res_all.pak";
	public static String		SOUNDFILE_NAME			= "/sdcard/oblaza/games/touchpool3d/s.mp3";
	public static TelephonyManager m_TelephonyManager	= null;
	private static ProgressBar mProgressBar				= null;

	public static String		GetFullGame_URL			= "http://www.game-vendor.example/";

	public static Format		format					= new SimpleDateFormat("yyyyMMddHHmmss");

	public boolean				motionEventHasSource	= false;

	/**
	 * Returns null before onCreate has run and after Exit_Internal.
	 */
	public static TouchPool3D getActivityContext()
	{
		return mThis;
	}

	@Override
	public void onAccuracyChanged( Sensor sensor, int accuracy )
	{
	}

	@Override
	public void onSensorChanged( SensorEvent event )
	{
		if ( event.sensor.getType() == Sensor.TYPE_ORIENTATION )
		{
			// Orientation values are azimuth, pitch and roll in slots 0, 1 and 2, so the engine
			// receives them reordered as pitch, roll, azimuth.
			HQRenderLib.onOrientationChanged( event.values[1], event.values[2], event.values[0] );
		}
	}

	/**
	 * Copies the bundled asset named by the path's file name to that path. Returns true only when
	 * a copy was written, and false when the file was already there at the asset's size or any
	 * step threw.
	 */
	public boolean CheckAndDownLoadFile( String szFilePath )
	{
		boolean bRet = false;
		AssetManager AssMang = getApplication().getAssets();
		InputStream AssetFile = null;
		FileOutputStream fout = null;

		try
		{
			File SaveFile = new File( szFilePath );
			File ParentsPath = SaveFile.getParentFile();
			// Creates the target directories first so the FileOutputStream below can open the
			// file.
			ParentsPath.mkdirs();
			String szFileName = SaveFile.getName();
			AssetFile = AssMang.open( szFileName );
			long nAssetFileLength = AssetFile.available();

			// copy the asset only when it is missing or its size differs
			if ( !SaveFile.exists() || SaveFile.length() != nAssetFileLength )
			{
				fout = new FileOutputStream( szFilePath );

				// Each read fills at most this one-megabyte buffer, and only the len bytes
				// actually read are written.
				byte[] buffer = new byte[1000000];

				int len = 0;
				while ( (len = AssetFile.read( buffer )) != -1 )
				{
					fout.write( buffer, 0, len );
				}
				fout.flush();
				fout.close();
				bRet = true;
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
		finally
		{
			// Both streams are closed whether the copy ends, is skipped or fails.
			try
			{
				if ( fout != null )
					fout.close();
				if ( AssetFile != null )
					AssetFile.close();
			}
			catch ( IOException e )
			{
				e.printStackTrace();
			}
		}
		return bRet;
	}

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		// Assets are copied before the view is built, so the engine can find them on external
		// storage when it starts.
		CheckAndDownLoadFile( PAKFILE_NAME );
		CheckAndDownLoadFile( SOUNDFILE_NAME );
		System.gc();

		mSensorManager = (SensorManager) getSystemService( Context.SENSOR_SERVICE );
		// A null value means the device has no orientation sensor, which is what isGravitySupport
		// reports.
		mOrientationSensor = mSensorManager.getDefaultSensor( Sensor.TYPE_ORIENTATION );
		mConnectivityManager = (ConnectivityManager) getSystemService( Context.CONNECTIVITY_SERVICE );

		// PhoneNumber
		m_TelephonyManager = (TelephonyManager) getSystemService( TELEPHONY_SERVICE );
		m_TelephonyManager.listen( mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE );
		mUDID = m_TelephonyManager.getDeviceId();
		if ( mUDID == null )
		{
			ContentResolver cr = getContentResolver();
			mUDID = Settings.Secure.getString( cr, Settings.Secure.ANDROID_ID );
		}
		// Normalised so getPhoneNumber never returns null: an unknown number becomes the empty
		// string.
		mPhoneNumber = m_TelephonyManager.getLine1Number();
		if ( mPhoneNumber == null || mPhoneNumber.isEmpty() )
		{
			mPhoneNumber = "";
		}

		// to keep alive
		getWindow().setFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );

		// The renderer calls back with the surface width and height, which go straight to the
		// native onCreate.
		mView = new HQGameView( getApplication(), new HQGameRenderer.RequestListener()
		{
			@Override
			public void onCreate( int nWidth, int nHeigh )
			{
				TouchPool3D.onCreate( nWidth, nHeigh );
			}
		} );
		setContentView( mView );

		// Set before HQAdView and InitializeIAPEnv run, because both take mThis as their context.
		mThis = this;
		mHQAdView = new HQAdView( mThis );
		InitializeIAPEnv();

		// The text-field overlay is stacked on top of the game view and stays hidden until
		// textEditShow enables it.
		mEditTextLayout = (FrameLayout) this.getLayoutInflater().inflate( R.layout.textfield, null );
		ViewGroup.LayoutParams LayparamsText = new ViewGroup.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT , LinearLayout.LayoutParams.FILL_PARENT  );
		if( mEditTextLayout != null)
			this.addContentView( mEditTextLayout, LayparamsText );
		mEditTextLayout.setVisibility( View.GONE );

		mEditText = new MyEditText( this );
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
		mEditTextLayout.addView( mEditText, params );

		// Gaining focus brings up the soft keyboard; losing it is only logged.
		mEditText.setOnFocusChangeListener( new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange( View v, boolean bHasFocus )
			{
				if ( bHasFocus )
				{
					InputMethodManager imm = (InputMethodManager) getSystemService( Context.INPUT_METHOD_SERVICE );
					imm.showSoftInput( v, 0 );
				}
				else
				{
					Log.i( "Game", "onFocusChange false" );
				}
			}
		} );

		mEditText.setOnEditorActionListener( new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction( TextView v, int actionId, KeyEvent event )
			{
				boolean bRet = false;
				// Only the Done action is handled and returns true; other actions return false and
				// keep the default handling.
				if ( actionId == EditorInfo.IME_ACTION_DONE )
				{
					if ( mEditText != null )
					{
						mEditTextLayout.clearFocus();// 让layout失去焦点，失去输入功能
						mEditText.clearFocus();// 让EditText失去焦点，失去输入功能

						// 1.隐藏输入框
						InputMethodManager inputMethodManager = (InputMethodManager) getSystemService( Context.INPUT_METHOD_SERVICE );
						inputMethodManager.hideSoftInputFromWindow( mEditText.getWindowToken(), 0 );
						// 0 tells the renderer that editing has finished; the game reads the text
						// with textEditGetText.
						mView.m_GameRender.SetNeedCallBack_TextEditFinished( 0 );
						bRet = true;
					}
				}

				return bRet;
			}
		} );

	}

	/**
	 * Shows the overlay field at pixel offset (nX, nY) with a fixed size, or hides it and the
	 * keyboard. Work is posted to the UI thread because views may only be changed there, and
	 * nothing happens before the overlay exists.
	 */
	public static void textEditShow( final boolean bEnable, final int nX, final int nY, final int nWidth, final int nHeigh )
	{
		//Upset to UI Thread
		if (mEditTextLayout != null && mEditText != null )
		{
			mThis.runOnUiThread(new Runnable() {
				public void run() {
					if ( bEnable )
					{
						mEditTextLayout.setPadding( nX, nY, 0, 0 );
						// Equal min and max values pin the field to exactly nWidth by nHeigh
						// pixels.
						mEditText.setMaxHeight( nHeigh );
						mEditText.setMinHeight( nHeigh );
						mEditText.setMaxWidth( nWidth );
						mEditText.setMinWidth( nWidth );
						mEditText.setImeOptions( EditorInfo.IME_ACTION_DONE );
						mEditText.setInputType( InputType.TYPE_CLASS_TEXT );
						mEditText.setTransformationMethod( new SingleLineTransformationMethod() );
						// Input is one line of plain text of at most 12 characters, ended by the
						// Done action the editor listener handles.
						mEditText.setFilters( new InputFilter[] { new InputFilter.LengthFilter( 12 ) } );
						mEditText.setEnabled( true );
						mEditTextLayout.setVisibility( View.VISIBLE );
						mEditText.setFocusable( true );
						mEditText.setFocusableInTouchMode( true );
					}
					else
					{
						mEditTextLayout.clearFocus();
						mEditText.clearFocus();

						// 1.隐藏输入框
						InputMethodManager inputMethodManager = (InputMethodManager) mThis.getSystemService( Context.INPUT_METHOD_SERVICE );
						inputMethodManager.hideSoftInputFromWindow( mEditText.getWindowToken(), 0 );
						mEditTextLayout.setVisibility( View.GONE );
					}
				}
			});
		}
	}

	/**
	 * Posted to the UI thread, so the new text appears only after that thread runs the task.
	 */
	public static void textEditSetText( final String szText )
	{
		//Upset to UI Thread
		mThis.runOnUiThread(new Runnable() {
			public void run() {
				mEditText.setText( szText, TextView.BufferType.EDITABLE );
			}
		});
	}

	public static String textEditGetText()
	{
		// Reads the field on the caller's thread, with no hop to the UI thread.
		return mEditText.getText().toString();
	}
	
	public static native void onCreate( int nWidth, int nHeigh );

	public static String getPhoneNumber()
	{
		return mPhoneNumber;
	}

	/**
	 * Opens the text as a URI with ACTION_VIEW, letting the system pick an app for it.
	 */
	public static void onClickHyperLink( final String szText )
	{
		mThis.runOnUiThread(new Runnable() {
			public void run() {
				Uri u = Uri.parse( szText );
				Intent it = new Intent( Intent.ACTION_VIEW, u );
				mThis.startActivity( it );
			}
		});
	}

	public static void adv_Preload()
	{
	}

	/**
	 * 计费实例
	 */
	public static Purchase					mPurchase;

	/**
	 * 初始化应用计费信息(应用启动初始化)
	 */
	public static void InitializeIAPEnv()
	{

		// Two separate try blocks, so init is still attempted when setAppInfo throws.
		mPurchase = Purchase.getInstance();
		// 计费已经分配的AppID
		try
		{
			mPurchase.setAppInfo( "YOUR_MM_APP_ID", "YOUR_MM_APP_KEY" );
		}
		catch ( Exception e1 )
		{
			e1.printStackTrace();
		}

		// 初始化监听器
		try
		{
			mPurchase.init( mThis, mPurchaseListener );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * 直接计费
	 * 
	 * @param nProductIndex
	 *            短代index
	 * @param nFee
	 *            短代费率
	 */
	public static void payOrderDirect( final int nProductIndex, final int nFee )
	{
		mThis.runOnUiThread( new Runnable()
		{
			@Override
			public void run()
			{
				ProductItemInfo ProductInfo = new ProductItemInfo( nProductIndex, nFee );
				ProductItemInfo.MMBilling_ChargePointID = ProductInfo.nChargeID;
				// The fee is looked up by the charge point index the product info computed, not
				// taken from nFee directly.
				ProductItemInfo.MMBilling_ChargeFee = ProductItemInfo.MM_ChargePoint_Value[ProductItemInfo.MMBilling_ChargePointID];

				// 开始计费
				try
				{
					// The SDK takes the charge point's paycode.
					String szChargeID = ProductItemInfo.MM_ChargePoint_ID[ProductItemInfo.MMBilling_ChargePointID];
					mPurchase.order( mThis, szChargeID, mPurchaseListener );
					Log.e( "TouchPool3D", "ChargeID:" + szChargeID );
				}
				catch ( Exception e )
				{
					e.printStackTrace();
					// A failed order call is reported with 0, the same value onBillingFinish sends
					// for a failed purchase.
					mView.m_GameRender.SetNeedCallBack_PayOrderDirect_PurchaseFinished( 0 );
				}
			}
		} );
	}

	/**
	 * 计费回调
	 */
	static OnPurchaseListener	mPurchaseListener	= new OnPurchaseListener()
													{

														public void onAfterApply()
														{
						
														}

														public void onAfterDownload()
														{
							
														}

														public void onBeforeApply()
														{
							
														}

														public void onBeforeDownload()
														{
							
														}

														public void onBillingFinish( int code, HashMap arg1 )
														{
															// result codes 102 and 104 count as a successful purchase
															if ( code == 102 || code == 104 )
															{
																// 3 = PAY_CHINA_MM
																gameAnalysisLogEvent( 3, ProductItemInfo.MMBilling_ChargeFee);
																// 1 tells the renderer the purchase succeeded, and 0
																// below tells it the purchase failed.
																mView.m_GameRender.SetNeedCallBack_PayOrderDirect_PurchaseFinished( 1 );
															}
															else
															{
																// 购买结果请求失败
																mView.m_GameRender.SetNeedCallBack_PayOrderDirect_PurchaseFinished( 0 );
															}
														}

														public void onInitFinish( int code )
														{
															Log.e( "TouchPool3D", "onInitFinish" );
														}

														public void onQueryFinish( int code, HashMap arg1 )
														{
															
														}
													};

	public static void Exit()
	{
		isCurrentNetWorkConnect();
		Exit_Internal();
	}

	/**
	 * Ends the analytics session, drops the static references and ends the process with exit
	 * status 0.
	 */
	public static void Exit_Internal()
	{
        FlurryAgent.onEndSession(mThis);
        
		adCloseAdv();

		mHQAdView = null;
		m_TelephonyManager = null;
		mView.destroy();
		mView = null;
		mThis = null;

		System.exit( 0 );
	}

	public static void sendAppToBackground()
	{
		mThis.moveTaskToBack( true );
	}

	public static byte[] getUDID()
	{
		// Encodes the identifier with the platform default charset.
		return mUDID.getBytes();
	}

	/**
	 * Reports false when there is no active network, and otherwise whether that network is
	 * connected.
	 */
	public static boolean isCurrentNetWorkConnect()
	{
		NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();
		if ( netInfo != null )
		{
			return netInfo.isConnected();
		}
		return false;
	}

	/**
	 * True only when onCreate found an orientation sensor.
	 */
	public static boolean isGravitySupport()
	{
		return ( mOrientationSensor != null );
	}

	public static void getFullGame()
	{
		Uri u = Uri.parse( GetFullGame_URL );
		Intent it = new Intent( Intent.ACTION_VIEW, u );
		mThis.startActivity( it );
	}

	/**
	 * Only logs call-state changes; states other than idle, ringing and off-hook are logged as
	 * UNKNOWN.
	 */
	private PhoneStateListener	mPhoneStateListener	= new PhoneStateListener()
													{
														@Override
														public void onCallStateChanged( int state, String incomingNumber )
														{
															String callState = "UNKNOWN";
															switch ( state )
															{
															case TelephonyManager.CALL_STATE_IDLE:
																callState = "IDLE";
																break;
															case TelephonyManager.CALL_STATE_RINGING:
																callState = "Ringing (" + incomingNumber + ")";
																break;
															case TelephonyManager.CALL_STATE_OFFHOOK:
																callState = "Offhook";
																break;
															}
															Log.i( "Game", "****************onCallStateChanged(), state = " + callState );
															super.onCallStateChanged( state, incomingNumber );
														}
													};

	/*
	 * 获取cpu最大频率
	 * 
	 * @return cpu最大频率
	 */
	public static String getCPUHz()
	{
		String result = "";
		try
		{
			String[] args =
			{ "/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq" };
			ProcessBuilder cmd = new ProcessBuilder( args );

			Process process = cmd.start();
			InputStream in = process.getInputStream();
			byte[] buffer = new byte[24];
			// Output is read in 24-byte chunks and each chunk is appended to the result.
			while ( in.read( buffer ) != -1 )
			{
				result += new String( buffer );
			}
			in.close();
		}
		catch ( IOException ex )
		{
			ex.printStackTrace();
			result = "";
		}

		return result.trim();
	}

	// //////////// flurry ///////////////////////////////////////////////////////////
	
	public static void gameAnalysisLogEvent( int nType, int nParam )
	{
        Map<String,String> param = new HashMap<String,String>();
    	switch ( nType )
    	{
    	case 0:
    	{
            // 支付宝支付
            param.put("Amount:", "" + nParam);//金额
            // String concatenation turns a null id into the text "null" instead of failing.
            param.put("Uuid:", "" + mUDID);        
            param.put("Number:", "" + mPhoneNumber);     
            FlurryAgent.logEvent("PAY_ALIPAY",param);
            break;
    	}
    	case 1:
    	{
            // 中国电信
            param.put("Amount:", "" + nParam);//金额
            param.put("Uuid:", "" + mUDID);        
            param.put("Number:", "" + mPhoneNumber);     
            FlurryAgent.logEvent("PAY_CHINA_TELECOM",param);
            break;
    	}
    	case 2:
    	{
            // 中国联通
            param.put("Amount:", "" + nParam);//金额
            param.put("Uuid:", "" + mUDID);        
            param.put("Number:", "" + mPhoneNumber);     
            FlurryAgent.logEvent("PAY_CHINA_UNICOM",param);
            break;
    	}
    	case 3:
    	{
            // 中国移动
            param.put("Amount:", "" + nParam);//金额
            param.put("Uuid:", "" + mUDID);        
            param.put("Number:", "" + mPhoneNumber);     
            FlurryAgent.logEvent("PAY_CHINA_MM",param);
            break;
    	}
    	default:
    		break;
    	}


    }
	
	/**
	 * nState is ignored; every call just sets the renderer's ad-popup flag.
	 */
	public static void gamePlayLoadState( int nState )
	{
    	mView.m_GameRender.SetNeedCallBack_Adv_HasPopup();
    }
	
	/**
	 * The display, close and enable calls are posted to the UI thread, while the size and
	 * readiness getters below read the ad view on the caller's thread.
	 */
	public static void adDisplayAdv()
	{
		//Upset to UI Thread
		mThis.runOnUiThread( new Runnable()
		{
			public void run()
			{
				mHQAdView.DisplayAdv();
			}
		} );
	}
	
	public static void adCloseAdv()
	{
		//Upset to UI Thread
		mThis.runOnUiThread( new Runnable()
		{
			public void run()
			{
				mHQAdView.CloseAdv();
			}
		} );
	}
	
	public static void adEnableAdv( final boolean bEnable, final int nMode )
	{
		//Upset to UI Thread
		mThis.runOnUiThread( new Runnable()
		{
			public void run()
			{
				mHQAdView.EnableAdv( bEnable, nMode );
			}
		} );
	}
	
	public static int  adGetWidth()
	{
		return mHQAdView.GetWidth();
	}
	
	public static int  adGetHeight()
	{
		return mHQAdView.GetHeight();
	}
	
	public static boolean adIsReady()
	{
		return mHQAdView.IsReady();
	}
	
	/**
	 * Builds the ten digits of month, day, hour, minute and second, appends the decimal form of a
	 * random int with its minus sign if negative, and keeps the first 15 characters, so five of
	 * them come from the random part.
	 */
	public static String aliPay_GetOutTradeNo()
	{
		SimpleDateFormat   format   =   new   SimpleDateFormat("MMddHHmmss");
		Date date = new Date();
		String strKey = format.format(date);
		 Random r = new Random(); 
		 int   nKey     = r.nextInt();  
		return (strKey + nKey).substring( 0, 15 );
	}

	 /**
     * 捕获物理键事件，本接口会在onKeyDown和onKeyUp之前被调用
     * @param event    返回true表示终止处理该按钮事件,  
     *                 事件不会传递到onKeyDown和onKeyUp.
     */
    @Override
	public boolean dispatchKeyEvent( KeyEvent event )
	{

		// No keys are intercepted here; every event takes the normal path to onKeyDown and
		// onKeyUp.
		return super.dispatchKeyEvent( event );
	}
    
	// ================== cycle ============ //
	protected void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		super.onActivityResult( requestCode, resultCode, data );

	}

	public void onPause()
	{
		super.onPause();
		// Unregistering in onPause stops sensor updates while the activity is in the background;
		// onResume registers again.
		if ( mSensorManager != null )
			mSensorManager.unregisterListener( this );
		if ( mView != null )
			mView.onPause();
	}

	public void onResume()
	{
		super.onResume();
		// 注册陀螺仪监听
		mSensorManager.registerListener( this, mOrientationSensor, SensorManager.SENSOR_DELAY_FASTEST );
		mView.onResume();
	}

	public void onDestroy()
	{
		super.onDestroy();
		// Ends the call-state listening that onCreate started.
		m_TelephonyManager.listen( mPhoneStateListener, PhoneStateListener.LISTEN_NONE );
	}

	protected void onRestart()
	{
		super.onRestart();
	}
	
	//FlurryAgent
	 public void onStart()
	    {
	    	super.onStart();
	        // Paired with onEndSession in onStop, so one analytics session covers each visible
	        // period of the activity.
	        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	    }

	    public void onStop()
	    {
	    	super.onStop();
	        FlurryAgent.onEndSession(this);                
	    }


	/**
	 * 捕捉物理键事件.
	 * @param keyCode  按键码，详细可以参照KeyEvent中定义.
	 * @param event    KeyEvent对象.
	 * 
	 * @return true，表示该事件到此终止，不会传递到系统中；
	 *         返回false,该事件会传递到系统底层，做默认处理.
	 */
	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		boolean bRet = true;
		// Camera and volume keys return false so the system still handles them; every other key
		// goes to the engine as pressed and is consumed.
		if ( keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP )
		{
			bRet = false;
		}else
        {
			HQRenderLib.onKeyClick( keyCode, true );
        }
		return bRet;
	}
	
	@Override
	public boolean onKeyUp( int keyCode, KeyEvent event )
	{
		boolean bRet = false;
		// Mirrors onKeyDown: camera and volume keys return false, and other keys are sent to the
		// engine as released.
		if ( keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP )
		{
		}else
		{
	        HQRenderLib.onKeyClick( keyCode, false );
	        bRet = true;
		}
		return bRet;
	}
	
	/**
	 * These three hooks do nothing.
	 */
	public static void onEnterMainMenu()
	{
	}
	
	public static void onEnterPause()
	{
	}

	public static void onEnterExit()
	{
	}
	
	/******************************** 多点触摸 ****************************************/
	void DoEventTouch3_0( MotionEvent event )
	{
		// Maps the masked action code (0 to 9) to ACTIONTOUCH_*: DOWN and POINTER_DOWN become 0,
		// MOVE becomes 1, UP, CANCEL and POINTER_UP become 2. Entries of -1 match no case in
		// DoActionTouch, so those events are dropped.
		int[] Actions =
		{ ACTIONTOUCH_DOWN, ACTIONTOUCH_UP, ACTIONTOUCH_DRAG, ACTIONTOUCH_UP, -1, ACTIONTOUCH_DOWN, ACTIONTOUCH_UP, -1, -1, -1, };
		int Action = event.getAction();
		int actionCode = Action & MotionEvent.ACTION_MASK;
		// For pointer down and up, only the pointer that changed is reported. Its index sits above
		// ACTION_POINTER_INDEX_SHIFT: action 0x0105 gives code 5, pointer down, at index 1.
		if ( actionCode == MotionEvent.ACTION_POINTER_DOWN || actionCode == MotionEvent.ACTION_POINTER_UP )
		{
			// 有新点触屏落点
			int k = Action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			DoActionTouch( Actions[actionCode], (int) event.getX( k ), (int) event.getY( k ), event.getPointerId( k ) );
		}
		else
		{
			// Other actions, such as a move, report every pointer currently on the screen with the
			// same mapped code.
			for ( int i = 0; i < event.getPointerCount(); i++ )
			{
				DoActionTouch( Actions[actionCode], (int) event.getX( i ), (int) event.getY( i ), event.getPointerId( i ) );
			}
		}
	}

	void DoEventTouch2_x( MotionEvent event )
	{
		int action = event.getAction();
		int actionCode = action & MotionEvent.ACTION_MASK;
		int pointerNums = event.getPointerCount();
		// Uses the ID mask and shift, which hold the same bits as the pointer index: action 0x0106
		// gives code 6, pointer up, at index 1.
		int actionIndex = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;

		// The first finger is compared against the whole action value and always reported as index
		// 0 with id 0.
		if ( action == MotionEvent.ACTION_DOWN )
		{
			DoActionTouch( ACTIONTOUCH_DOWN, (int) event.getX( 0 ), (int) event.getY( 0 ), 0 );
		}
		if ( actionCode == MotionEvent.ACTION_POINTER_DOWN )
		{
			DoActionTouch( ACTIONTOUCH_DOWN, (int) event.getX( actionIndex ), (int) event.getY( actionIndex ), event.getPointerId( actionIndex ) );
		}
		if ( action == MotionEvent.ACTION_MOVE )
		{
			for ( int i = 0; i < pointerNums; ++i )
			{
				DoActionTouch( ACTIONTOUCH_DRAG, (int) event.getX( i ), (int) event.getY( i ), event.getPointerId( i ) );
			}
		}
		if ( actionCode == MotionEvent.ACTION_POINTER_UP )
		{
			DoActionTouch( ACTIONTOUCH_UP, (int) event.getX( actionIndex ), (int) event.getY( actionIndex ), event.getPointerId( actionIndex ) );
		}
		// A final up releases every pointer still in the event, and the method returns at once.
		if ( action == MotionEvent.ACTION_UP )
		{
			for ( int i = 0; i < pointerNums; ++i )
			{
				int id = event.getPointerId( i );
				DoActionTouch( ACTIONTOUCH_UP, (int) event.getX( i ), (int) event.getY( i ), id );
			}
			return;
		}
	}

	/**
	 * Sends the mapped code to the engine: down and up go to onPointerClick with pressed true or
	 * false, drag goes to onPointerMove, and any other code, such as -1, sends nothing.
	 */
	void DoActionTouch( int Action, int x, int y, int Id )
	{
		switch ( Action )
		{
		case ACTIONTOUCH_DOWN:
		{
			HQRenderLib.onPointerClick( x, y, true, Id );
		}
		break;
		case ACTIONTOUCH_DRAG:
		{
			HQRenderLib.onPointerMove( x, y, true, Id );
		}
		break;
		case ACTIONTOUCH_UP:
		{
			HQRenderLib.onPointerClick( x, y, false, Id );
		}
		break;
		}
	}

	@Override
	public boolean onTouchEvent( MotionEvent event )
	{
		// Devices above API 10 take the index-based path and older ones take the ID-mask path;
		// either way every touch is consumed by returning true.
		if ( Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 )
		{
			DoEventTouch3_0( event );
		}
		else
		{
			DoEventTouch2_x( event );
		}

		return true;
	}

	/******************************** 多点触摸 ****************************************/
}
