/*
 * Shows a white splash screen with a centered image, then after 1500 ms chains three stages
 * through callbacks. First ZgSplashActivity's step runs; when it finishes, ZgSdk is initialized;
 * on success, go() starts the activity named by ZgSdk.mainActivity and finishes this one. If
 * initialization is cancelled or fails, nothing is done and the splash stays on screen.
 */
package com.talsaren.sdk.jiuyou;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.talsaren.sdk.ZgSdk;
import com.talsaren.sdk.ZgSplashActivity;
import com.talsaren.sdk.listener.CallBackListener;

public class SplashActivity extends Activity {
    /**
     * 延迟1500进入游戏
     */
    private Handler mHandler = new Handler();
    /**
     * Posted by onCreate and removed in onDestroy, so a pending run is dropped if the activity is
     * destroyed first.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            ZgSplashActivity .onCreate(SplashActivity.this,SplashActivity.this,new ZgSplashActivity .Callback() {
                @Override
                public void onFinish() {
                    ZgSdk.initSdk(SplashActivity.this, new CallBackListener<String>() {
                        @Override
                        public void onCannel() {

                        }

                        @Override
                        public void onSuccess(String data) {
                            SplashActivity.this.go();
                        }

                        @Override
                        public void onFaild(String code, String msg) {

                        }
                    });
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ZgSdk.setStatusBarTranslucent(getWindow());

        RelativeLayout splashRelayout = new RelativeLayout(this);
        splashRelayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        splashRelayout.setBackgroundColor(Color.parseColor("#FFFFFF"));  // 设置splash页背景

        ImageView splashImg = new ImageView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        splashImg.setLayoutParams(layoutParams);
        // The image is looked up by name at runtime in the app's own package, so a drawable with
        // that name must exist in the host app's resources.
        splashImg.setImageDrawable(getResources().getDrawable(getResources().getIdentifier("jiuyou_loading_bg", "drawable", getPackageName())));
        splashRelayout.addView(splashImg);

        setContentView(splashRelayout);

        mHandler.postDelayed(runnable,1500);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        ZgSplashActivity.onRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }

    private void go() {
        try {
            // ZgSdk.mainActivity must hold a fully qualified class name. If that class cannot be
            // loaded, a toast is shown and the splash stays open.
            Intent intent = new Intent(this,Class.forName(ZgSdk.mainActivity));
            startActivity(intent);
            finish();
        } catch (ClassNotFoundException e) {
            Toast.makeText(this,"游戏主Activity配置异常！",Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        if (null != mHandler){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}
