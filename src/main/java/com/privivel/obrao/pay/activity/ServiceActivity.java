/*
 * Service center screen whose rows open help, payment password, card recharge address and a
 * customer service popup; the popup is built with XPopup and closes only through its own button.
 * The class also holds a blur overlay path: captureScreen snapshots and shrinks the window, blur
 * softens the image with RenderScript, handleBlur scales it back into dialogBg and fades it in,
 * and hideBlur fades it out before a handler message hides the view. originalW and originalH are
 * shared across these steps, so captureScreen must run before showDialog sizes its window.
 */
package com.privivel.obrao.pay.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

/**
 * 作用:     服务中心界面
 */
public class ServiceActivity extends AppCompatActivity {

    private ImageView mBack;
    private LinearLayout mHelp;
    private LinearLayout mPayPasswordAdministration;
    private LinearLayout mBuyCardRechargeAddress;
    private LinearLayout mCustomerService;
    /**
     * Created in onCreate on the main thread, so handleMessage runs there even when the fade-out
     * thread sends the message.
     */
    private Handler mHandler;//负责消息的处理
    private ImageView dialogBg; //当前透明的背景
    /**
     * Size of the last captured window, set by captureScreen; both stay 0 until it runs, which
     * would give showDialog a window of zero height.
     */
    private int originalW, originalH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        WindowUtils.setStatusBarFullTransparent(this);//设置沉浸式
        StatusBarUtil.setLightMode(this);
        initView();
        // The overlay starts fully transparent and gone, so the first fade-in begins from alpha 0.
        dialogBg.setImageAlpha(0);
        dialogBg.setVisibility(View.GONE);
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 0 is sent by the fade-out thread after its last step; the view is hidden
                // here because that thread cannot touch views.
                if (msg.what == 0) {
                    dialogBg.setVisibility(View.GONE);
                }
            }
        };
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mHelp = (LinearLayout) findViewById(R.id.ll_help);
        mHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), HelpCenterActivity.class));
            }
        });
        mPayPasswordAdministration = (LinearLayout) findViewById(R.id.ll_pay_password_administration);
        mPayPasswordAdministration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ForgetPayPasswordActivity.class));
            }
        });
        mBuyCardRechargeAddress = (LinearLayout) findViewById(R.id.ll_buy_card_recharge_address);
        mBuyCardRechargeAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), BuyCardRechargeAddressActivity.class));
            }
        });
        mCustomerService = (LinearLayout) findViewById(R.id.ll_customer_service);
        mCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back presses and outside taps are turned off, so the popup's bt_check button is
                // the only way to close it.
                new XPopup.Builder(ServiceActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(new ServiceActivity.QuXiaoPopup(ServiceActivity.this)).show();

            }
        });
        dialogBg = (ImageView) findViewById(R.id.iv_dialog_bg);
    }


    /**
     * 根据view对象实现截屏
     *
     * @param activity Activity
     * @return Bitmap
     */
    private Bitmap captureScreen(Activity activity) {
        // Dropping the old cache first makes getDrawingCache build a fresh snapshot of the current
        // screen rather than reuse a stale one.
        activity.getWindow().getDecorView().destroyDrawingCache();
        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        //获取到activity的图像
        Bitmap bitmap = activity.getWindow().getDecorView().getDrawingCache();
        originalW = bitmap.getWidth();
        // Recorded so handleBlur can scale the blurred image back to full size; for example, a
        // 1080 x 2340 window is shrunk to 270 x 585, and integer division drops any remainder.
        originalH = (int) (bitmap.getHeight());

        //为了方便操作使用等比率缩小
        return Bitmap.createScaledBitmap(bitmap, originalW / 4, originalH / 4, false);
    }

    /**
     * 初始化dialog
     */
    private void showDialog() {
        //初始化dialog，即自定义样式
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_customer_service, null, false);

        // The dialog inflates the same dialog_customer_service layout as QuXiaoPopup, so it has
        // the same bt_check button.
        final AlertDialog dialog =
                new AlertDialog.Builder(this)
                        .setView(view)
                        .create();

        //dialog取消回调
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling by back press or outside touch takes the same path as the button:
                // dismiss, then fade out the blur.
                dialog.dismiss();
                hideBlur();
            }
        });


        //知道了按钮
        Button guide = view.findViewById(R.id.bt_check);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hideBlur();
            }
        });


        // The window fills the width and takes a third of the captured height, so 2340 gives 780
        // pixels, or 0 if nothing was captured yet.
        dialog.show();
        //设置宽高等属性放在show之后
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT
                , originalH / 3);
    }

    /**
     * 背景模糊
     */
    private void handleBlur() {
        //创建图像
        Bitmap bitmap = captureScreen(this);
        // Blurring the quarter-size bitmap keeps the work small, and scaling it back up to
        // originalW x originalH spreads the blur further.
        bitmap = blur(bitmap);
        Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, originalW, originalH, false);
        dialogBg.setImageBitmap(bitmap1);
        dialogBg.setVisibility(View.VISIBLE);
        // Alpha is still 0 from onCreate or from the last fade-out, so the overlay appears
        // gradually.
        asyncRefresh(true);

    }

    /**
     * 异步刷新ui
     *
     * @param state true的话，标识出现；false的话标识消失
     */
    private void asyncRefresh(boolean state) {
        if (state) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Alpha steps through 0, 5, ..., 255, which is 52 updates 4 ms apart, roughly
                    // 0.2 s plus scheduling time.
                    for (int i = 0; i < 256; i += 5) {
                        refreshUI(i);
                        try {
                            Thread.sleep(4);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Counts down from 255 to 0 in the same 52 steps; the hide message is queued
                    // on the main looper after the last alpha post, so the view turns GONE only
                    // once it is fully transparent.
                    for (int i = 255; i >= 0; i -= 5) {
                        refreshUI(i);
                        try {
                            Thread.sleep(4);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        }
    }

    /**
     * 刷新UI
     *
     * @param size 透明程度
     */
    private void refreshUI(final int size) {
        // Called from the fade threads; each alpha value is posted to the main thread because the
        // ImageView may only be changed there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialogBg.setImageAlpha(size);
            }
        });
    }

    /**
     * 模糊消失
     */
    private void hideBlur() {
        asyncRefresh(false);
        // Asks for a collection to reclaim the snapshot bitmaps; the runtime is free to ignore the
        // request.
        System.gc();
    }

    /**
     * 模糊逻辑
     *
     * @param bitmap 原bitmap
     */
    private Bitmap blur(Bitmap bitmap) {
        //用原bitmap创建输出用的bitmap
        Bitmap outBitmap = Bitmap.createBitmap(bitmap);
        // A new RenderScript context is created on each call and destroyed before returning, so
        // nothing is kept between blurs.
        RenderScript renderScript = RenderScript.create(this);

        // U8_4 is the element type for four 8-bit channels per pixel, and both allocations below
        // are built from bitmaps in that layout.
        ScriptIntrinsicBlur blurScript =
                ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        //创建Allocations，此次调用其实是解析bitmap数据存进去
        Allocation allIn = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation allOut = Allocation.createFromBitmap(renderScript, outBitmap);
        //设定模糊度，最大是25f
        blurScript.setRadius(10f);
        //Set the input of the script. This is used for all kernels in script.
        blurScript.setInput(allIn);
        //Invoke the kernel and send the output to the specified buffers.
        blurScript.forEach(allOut);
        //将Allocation中的数据拷贝到bitmap
        allOut.copyTo(outBitmap);
        renderScript.destroy();
        // outBitmap holds the blurred copy, and the input bitmap is left unchanged.
        return outBitmap;
    }


    /**
     * Customer service popup opened by the mCustomerService row; as an inner class it holds a
     * reference to the enclosing activity.
     */
    public class QuXiaoPopup extends CenterPopupView {

        Context context;

        public QuXiaoPopup(@NonNull Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            // This is the only close control, since the builder turned off back-press and
            // outside-touch dismissal.
            findViewById(R.id.bt_check).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_customer_service;
        }


        @Override
        protected int getPopupWidth() {
            return 0;
        }
        @Override
        protected int getPopupHeight() {
            return 0;
        }
    }
}
