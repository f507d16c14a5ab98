/*
 * Shows a web page inside a translucent activity. onCreate reads the "url" extra, builds the
 * WebView through CreateBrowser and loads the page; onNewIntent swaps in a new non-empty URL when
 * the running activity is reused. Links stay in the same view, page progress drives the activity's
 * progress indicator, and the button handlers and the back key walk the view's history. stop
 * brings MiniWorldActivity back to the front and then closes this screen.
 */
package org.syvirex.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.miniplay.blockark.R;
import com.zentelio.miniworld.MiniWorldActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;

public class BrowserActivity extends Activity 
{
	public WebView mBrowser = null;
	public String mHostUrl =  null;
	  
	 protected void onCreate(Bundle savedInstanceState) 
     {
        super.onCreate(savedInstanceState);
        
        //设置窗口透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT); 
        // hide the first view matching this text after every layout change
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom,
					int oldLeft, int oldTop, int oldRight, int oldBottom) 
			{
				 // The list is rebuilt on every layout pass, so a matching view that appears later
				 // is still found; only the first match is hidden.
				 ArrayList<View> outView = new ArrayList<View>();
	             getWindow().getDecorView().findViewsWithText(outView, "QQ\ufffd\ufffd\ufffd\ufffd\ufffd",View.FIND_VIEWS_WITH_TEXT);
	             if(outView!=null && outView.size()>0)
	             {
	            	 outView.get(0).setVisibility(View.GONE); 
	             }
			}
		});
        
        // The layout must be set before CreateBrowser, because its findViewById looks the WebView
        // up in this layout.
        setContentView(R.layout.browser);
        
        mHostUrl = this.getIntent().getStringExtra("url");
        Log.d("appplay.lib","BrowserActivity create url:"+mHostUrl);
        
        CreateBrowser();
        // A missing "url" extra or a missing webview leaves an empty screen instead of failing.
        if(mHostUrl!=null && mBrowser!=null)
        {
        	mBrowser.loadUrl(mHostUrl);
        }
    }
	 
	public void CreateBrowser()
	{
		 // This stays null when the layout has no view with this id, which is why every other
		 // method checks for it.
		 mBrowser = findViewById(R.id.webview);
		 if(mBrowser!=null)
		 {
			 mBrowser.getSettings().setJavaScriptEnabled(true);
			 mBrowser.setWebViewClient(new WebViewClient() {
				 // Loading the URL in this same view and returning true keeps navigation inside
				 // the activity instead of handing links to another app.
				 public boolean shouldOverrideUrlLoading(WebView view, String url) {
					 view.loadUrl(url);
					 return true;
				 }
			 });
			 
			 mBrowser.setWebChromeClient(new WebChromeClient() {
				    public void onProgressChanged(WebView view, int progress) {
				        // Activities and WebViews measure progress with different scales.
				    	BrowserActivity.this.setProgress(progress * 100);
				    }
				  });
		 }
		 else
		 {
			 Log.e("appplay.lib","create mbrowser is null");
		 }
	}
	
	 @Override
	 protected void onNewIntent (Intent intent) 
	 {
		 if(intent!=null && mBrowser!=null)
		 {
			 // An empty or absent URL keeps both the current page and mHostUrl unchanged.
			 if(intent.getStringExtra("url")!=null && !intent.getStringExtra("url").isEmpty())
			 {
				 mHostUrl = intent.getStringExtra("url");
				 mBrowser.loadUrl(mHostUrl);
			 }
		 }
		 
	 }
	 
	 public void reload(View v)
	 {
		 if(mBrowser!=null)
		 {
			 mBrowser.reload();
		 }
	 }
	 
	 public void stop(View v)
	 {
		 Intent intent = new Intent(BrowserActivity.this, MiniWorldActivity.class);
		 // This reuses an existing MiniWorldActivity instead of stacking a new copy, and finish
		 // then removes this screen.
		 intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);  
	     startActivity(intent);
	     finish();
	 }
	 
    public void back(View v) 
    {
    	if(mBrowser!=null)
    	{
    		mBrowser.goBack();
    	}
    	
    }
    
    public void forward(View v) 
    {
    	if(mBrowser!=null)
    	{
    		mBrowser.goForward();
    	}
    }
    
    
    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean ret = true;
        // Back steps through the page history while there is any; once the history is empty, the
        // key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBrowser!=null && mBrowser.canGoBack()) 
        {
        	mBrowser.goBack();
        } 
        else 
        {
        	ret = super.onKeyDown(keyCode, event);
        }
		return ret;
    }
}
