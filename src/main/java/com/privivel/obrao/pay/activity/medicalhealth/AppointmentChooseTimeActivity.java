/*
 * Lets the user pick an exam date and a time slot, submits one of three appointment requests, and
 * shows a success dialog over a blurred snapshot of the screen. The date picker passes the chosen
 * date to checkDate, and checkDate writes it into mTvDate only when the server returns an empty
 * JSON array. submit then reads that text, the selected flag and the Intent extras loaded in
 * initView to choose the endpoint. When a response carries flag "0", showResultDialog calls
 * handleBlur, which captures the window, blurs it and fades dialogBg in on a worker thread.
 * Closing the dialog fades the image out, and mHandler hides the view once the fade ends.
 */
package com.privivel.obrao.pay.activity.medicalhealth;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.dialog.PopTimeDialog;
import com.privivel.obrao.pay.entity.CommonBean;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 体检预约选择时间
 */
public class AppointmentChooseTimeActivity extends AppCompatActivity {
    private ImageView mBack;
    private ImageView mBanner;
    private TextView mTvDate;
    private TextView mTVDuration;
    /**
     * Intent extras read in initView. id is sent as ID for updates and as IDNUMBER for new
     * bookings, and phone is sent as USERNAME. phone2 only appears in the success text, and only
     * when saveUpdate is "0".
     */
    String cardNumber;
    String id;
    String phone;
    String phone2;
    String name;
    String saveUpdate;
    String personal;

    /**
     * A new picker is built on each tap of the date row and kept here so the checkDate callback
     * can dismiss it once the date is accepted.
     */
    PopTimeDialog popTimeView;
    /**
     * Flipped by each tap on the duration view; submit stops while it is false.
     */
    boolean selected = false;
    /**
     * Full-screen image behind the result dialog that holds the blurred snapshot; it starts fully
     * transparent and GONE.
     */
    private ImageView dialogBg;
    /**
     * Window size in pixels, recorded by captureScreen. It stays zero until the first capture and
     * is used to scale the blur back up and to size the dialog.
     */
    private int originalW;
    private int originalH;
    /**
     * Receives what == 0 from the fade-out thread, so the view is hidden only after the alpha has
     * reached 0.
     */
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_choose_time);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        // Alpha 0 matches the first value of the fade-in loop, so the snapshot does not flash at
        // full opacity.
        dialogBg.setImageAlpha(0);
        dialogBg.setVisibility(View.GONE);
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    dialogBg.setVisibility(View.GONE);
                }
            }
        };
    }

    private void initView() {
        mBack = findViewById(R.id.iv_back);
        mTvDate = findViewById(R.id.mTvDate);
        mTVDuration = findViewById(R.id.mTVDuration);
        dialogBg = findViewById(R.id.iv_dialog_bg);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBanner = findViewById(R.id.iv_banner);
        mBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), HospitalIntroductionActivity.class));
            }
        });
        // The chosen date is not shown at once: checkDate must first confirm it with the server.
        findViewById(R.id.mItemDate).setOnClickListener(v -> {
            popTimeView = new PopTimeDialog(AppointmentChooseTimeActivity.this, "选择日期", "确认", "2021-07-09");
            popTimeView.show();
            popTimeView.setOnPopTimeListener(new PopTimeDialog.OnPopTimeListener() {
                @Override
                public void onSelected(String time) {
                    AppointmentChooseTimeActivity.this.checkDate(time);
                }
            });
        });
        findViewById(R.id.mBtnSubmit).setOnClickListener(v -> {
            submit();
        });
        // The background is picked from the old value before flipping. The first tap (selected
        // false) applies shape_state and sets selected to true; the next tap restores shape_state2
        // and clears it.
        findViewById(R.id.mTVDuration).setOnClickListener(v -> {
            if (selected) {
                mTVDuration.setBackgroundResource(R.drawable.shape_state2);
            } else {
                mTVDuration.setBackgroundResource(R.drawable.shape_state);
            }
            selected = !selected;
        });
        // Any of these extras may be null. Only personal and saveUpdate steer submit; the rest are
        // only passed on as request parameters or shown in text.
        cardNumber = getIntent().getStringExtra("cardNumber");
        id = getIntent().getStringExtra("id");
        phone = getIntent().getStringExtra("phone");
        phone2 = getIntent().getStringExtra("phone2");
        name = getIntent().getStringExtra("name");
        saveUpdate = getIntent().getStringExtra("saveUpdate");
        personal = getIntent().getStringExtra("personal");
    }

    /**
     * The date check compares against the placeholder text, so mTvDate must show exactly that text
     * until checkDate replaces it. Routing works as follows: a non-empty personal goes to
     * sankeAppointment. Otherwise, saveUpdate "0" updates the existing appointment, and any other
     * value, null included, books a new one.
     */
    private void submit() {
        if ("请选择日期".equals(mTvDate.getText().toString())) {
            DialogTool.showToastDialog(AppointmentChooseTimeActivity.this, "请选择日期");
            return;
        }
        if (!selected) {
            DialogTool.showToastDialog(AppointmentChooseTimeActivity.this, "请选择时间段");
            return;
        }

        if (TextUtils.isEmpty(personal)) {
            if ("0".equals(saveUpdate)) {
                medicalAppointmentUpdate();
            } else {
                medicalAppointment();
            }
        } else {
            medicalAppointmentPersonal();
        }
    }

    /**
     * Sends only the token, ID and date. None of the three requests sends the time-slot choice; it
     * only gates submit.
     */
    private void medicalAppointmentUpdate() {
        OkGo.get(InfoUtils.getURL2() + "wx/medicalAppointmentUpdate")
                .params("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("ID", id)
                .params("APPOINTMENT_DATE", mTvDate.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // Flag "0" is success; any other flag shows the server message. Parse
                            // failures are logged and the user is told the change failed.
                            CommonBean bean = new Gson().fromJson(s, CommonBean.class);
                            if ("0".equals(bean.getFlag())) {
                                showResultDialog();
                            } else {
                                Toast.makeText(AppointmentChooseTimeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(AppointmentChooseTimeActivity.this, "预约修改失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Books against cardNumber, with IS_NOT_MEDICAL fixed at "1". A parse failure here is only
     * logged, and the user sees no message.
     */
    private void medicalAppointment() {
        OkGo.get(InfoUtils.getURL2() + "wx/medicalAppointment")
                .params("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("CARD_NUMBER", cardNumber)
                .params("USERNAME", phone)
                .params("IDNUMBER", id)
                .params("NAME", name)
                .params("APPOINTMENT_DATE", mTvDate.getText().toString())
                .params("IS_NOT_MEDICAL", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            CommonBean bean = new Gson().fromJson(s, CommonBean.class);
                            if ("0".equals(bean.getFlag())) {
                                showResultDialog();
                            } else {
                                Toast.makeText(AppointmentChooseTimeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Booking without a card number, used when the personal extra is set.
     */
    private void medicalAppointmentPersonal() {
        OkGo.get(InfoUtils.getURL2() + "wx/sankeAppointment")
                .params("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("NAME", name)
                .params("USERNAME", phone)
                .params("IDNUMBER", id)
                .params("APPOINTMENT_DATE", mTvDate.getText().toString())
                .params("IS_NOT_MEDICAL", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            CommonBean bean = new Gson().fromJson(s, CommonBean.class);
                            if ("0".equals(bean.getFlag())) {
                                showResultDialog();
                            } else {
                                Toast.makeText(AppointmentChooseTimeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * handleBlur must run first because it sets originalH, which sizes the dialog at the end. For
     * example, originalH 2340 gives a dialog height of 1560.
     */
    private void showResultDialog() {
        handleBlur();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_health_appointment_sucess, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        TextView mTv1 = view.findViewById(R.id.mTv1);
        TextView mTv2 = view.findViewById(R.id.mTv2);
        mTv1.setText("请于" + mTvDate.getText().toString() + "前往示例市示范区样板路100号示例大厦1号楼(样板路与示范路交汇处) 康宁诊所进行体检，过时锁产生的购买费用不予退还，需要重新预约时间即可。");
        // When saveUpdate is neither "0" nor "1", mTv2 keeps the text from its layout.
        if ("0".equals(saveUpdate)) {
            mTv2.setText("我们已将体检信息短信发至：\n" + phone2 + "请注意查收！\n\n康宁诊所期待您的光临！");
        } else if ("1".equals(saveUpdate)) {
            mTv2.setText("我们已将体检信息短信发至：\n" + phone + "请注意查收！\n\n康宁诊所期待您的光临！");
        }
        // A back press or outside tap fades the blur out but stays on this screen, so the user can
        // submit again.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                hideBlur();
            }
        });
        // Confirm opens MedicalHealthActivity and finishes this one, so pressing back does not
        // return to the time picker.
        view.findViewById(R.id.bt_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hideBlur();
                final Intent intent = new Intent(AppointmentChooseTimeActivity.this,
                        MedicalHealthActivity.class);
                startActivity(intent);
                finish();
            }
        });
        dialog.show();
        // The dialog is full width and two thirds of the captured window height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (originalH / 1.5));

    }


    /**
     * Only a response body exactly equal to "[]" counts as an open date; any other body keeps the
     * picker open and shows a warning. A failed request leaves both the picker and mTvDate as they
     * were.
     */
    final void checkDate(String time) {
        OkGo.get(InfoUtils.getURL2() + "wx/cardDataList")
                .params("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("HOLIDAY_DATE", time)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            if ("[]".equals(s)) {
                                popTimeView.dismiss();
                                mTvDate.setText(time);
                            } else {
                                DialogTool.showToastDialog(AppointmentChooseTimeActivity.this, "当前日期不可体检");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * The fade-in steps alpha through 0, 5, … 255, which is 52 steps with a 4 ms sleep each, so at
     * least about 208 ms. The fade-out runs from 255 down to 0 the same way and then signals
     * mHandler to hide the view.
     */
    private void asyncRefresh(boolean show) {
        if (show) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 255 is a multiple of 5, so the last step lands exactly on full opacity.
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
                    for (int i = 255; i >= 0; i -= 5) {
                        refreshUI(i);
                        try {
                            Thread.sleep(4);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Sent only after alpha 0 has been posted, so the view turns GONE when it is
                    // already invisible.
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        }
    }

    /**
     * The fade loops run on worker threads, so each alpha change is posted to the main thread.
     */
    private void refreshUI(final int alpha) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialogBg.setImageAlpha(alpha);
            }
        });
    }

    private void hideBlur() {
        asyncRefresh(false);
        System.gc();
    }

    /**
     * Pipeline: capture at quarter size, blur, scale back to the full window size, show the image,
     * then fade it in.
     */
    private void handleBlur() {
        Bitmap screenshot = captureScreen(AppointmentChooseTimeActivity.this);
        Bitmap blur = blur(screenshot);
        // Scaling up from quarter size widens the 10-pixel blur radius to about 40 pixels on
        // screen.
        screenshot = Bitmap.createScaledBitmap(blur, originalW, originalH, false);
        dialogBg.setImageBitmap(screenshot);
        dialogBg.setVisibility(View.VISIBLE);
        asyncRefresh(true);
    }

    /**
     * The old drawing cache is destroyed first so the capture shows the current content. The image
     * is then shrunk by 4 on each side; for example, 1080x2340 becomes 270x585, leaving 1/16 of
     * the pixels to blur.
     */
    private Bitmap captureScreen(Activity activity) {
        activity.getWindow().getDecorView().destroyDrawingCache();
        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        Bitmap bmp = activity.getWindow().getDecorView().getDrawingCache();
        originalW = bmp.getWidth();
        originalH = bmp.getHeight();
        int w = originalW / 4;
        int h = originalH / 4;
        bmp = Bitmap.createScaledBitmap(bmp, w, h, false);
        return bmp;
    }

    private Bitmap blur(Bitmap bitmap) {
        // createBitmap(bitmap) gives an output of the same size and config for the blur result.
        Bitmap output = Bitmap.createBitmap(bitmap);
        RenderScript renderScript = RenderScript.create(AppointmentChooseTimeActivity.this);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation output2 = Allocation.createFromBitmap(renderScript, output);
        // 10 lies within ScriptIntrinsicBlur's allowed radius range of up to 25.
        blurScript.setRadius(10.0f);
        blurScript.setInput(input);
        blurScript.forEach(output2);
        output2.copyTo(output);
        // The pixels were already copied into output, so the context can be destroyed to free its
        // native resources.
        renderScript.destroy();
        return output;
    }
}
