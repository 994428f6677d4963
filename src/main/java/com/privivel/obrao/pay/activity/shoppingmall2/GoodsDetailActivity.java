/*
 * Shows one goods item: it loads its details, default address and cart count, lets the user open
 * cart or purchase dialogs, and builds a share card. Each onResume posts the item ID from the
 * "data" extra to the details endpoint. The Gson-parsed result picks which controls stay visible
 * and may trigger a default-address lookup. setData then fills the views, enables the cart and buy
 * buttons, and inflates an off-screen share card. The share preview captures that card as a
 * bitmap, which can be sent to the WEIXIN or WEIXIN_CIRCLE platform through the share library or
 * saved as a PNG.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.dialog.AddressDialog;
import com.privivel.obrao.pay.dialog.ShoppingCar1Dialog;
import com.privivel.obrao.pay.dialog.ShoppingCarDialog;
import com.privivel.obrao.pay.entity.AddressBean;
import com.privivel.obrao.pay.entity.GoodsDetailBean;
import com.privivel.obrao.pay.utils.LiveDataBus;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.ZFlowLayout;
import com.privivel.obrao.pay.utils.comm.ImageUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailActivity extends BaseActivity {

    WebView mWebView;
    TextView iv_goods_name;
    TextView mTvAmt1;
    TextView mTvTipYX;
    /**
     * Parsed detail response, null until the first getDetail callback arrives; the cart and mRlYx
     * handlers test it before opening any dialog.
     */
    GoodsDetailBean goodsDetailBean;
    /**
     * Address passed to the purchase dialog. getDefaultAddress fills it, and the click handlers
     * replace it with an empty AddressBean when no address is needed; an empty bean or one whose
     * getPd() is null counts as having no address.
     */
    AddressBean addressBean;
    Banner mBanner;
    Button mBtnBuy, mBtnCar;
    TextView mTvAddress, shuliang;
    /**
     * Goods ID taken from the "data" extra and sent as the ID parameter on every onResume.
     */
    String varListBean;
    TextView string3;
    TextView string4, huiyuan;
    ZFlowLayout historyFl;
    NestedScrollView layout;
    /**
     * Off-screen share card built by setData. It stays null until the detail has loaded, and it is
     * captured to a bitmap for the preview and again for each share.
     */
    View view;
    ZLoadingDialog dialog1;
    /**
     * type comes from the "type" extra (default 0) and chooses which price views show and which
     * price goes on the share card; che == 1 hides xiaoche.
     */
    int type, che;
    ImageView im;
    FrameLayout xiaoche;
    RelativeLayout Address;
    @Override
    protected int setLayoutContent() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setDarkMode(this);
        // Both extras are read before the view lookups because the visibility toggles below depend
        // on them.
        che = getIntent().getIntExtra("che", 0);
        type = getIntent().getIntExtra("type", 0);
        xiaoche = findViewById(R.id.xiaoche);
        if (che == 1) {
            xiaoche.setVisibility(View.GONE);
        }
        huiyuan = findViewById(R.id.huiyuan);
        im = findViewById(R.id.im);
        mBanner = findViewById(R.id.mbanner);
        mTvAmt1 = findViewById(R.id.mTvAmt1);
        Address = findViewById(R.id.Address);
        mTvAddress = findViewById(R.id.mTvAddress);
        shuliang = findViewById(R.id.shuliang);
        mBtnCar = findViewById(R.id.mBtnCar);
        mBtnBuy = findViewById(R.id.mBtnBuy);
        historyFl = findViewById(R.id.history_fl);
        FloatingActionButton fab = findViewById(R.id.fab);
        layout = findViewById(R.id.layout);
        mTvTipYX = findViewById(R.id.mTvTipYX);
        iv_goods_name = findViewById(R.id.iv_goods_name);
        mWebView = findViewById(R.id.mWebView);
        string3 = findViewById(R.id.string3);
        string4 = findViewById(R.id.string4);
        // The floating button scrolls the NestedScrollView back to the top.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout.smoothScrollTo(0, 0);
            }
        });
        findViewById(R.id.fenxiang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//安卓6.0及以上需要动态申请权限
                    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,//存储
                            Manifest.permission.READ_EXTERNAL_STORAGE,};
                    // No popup opens here; it opens from onRequestPermissionsResult when request
                    // code 123 comes back.
                    ActivityCompat.requestPermissions(GoodsDetailActivity.this, mPermissionList, 123);
                } else {
                    XPopup.Builder builder = new XPopup.Builder(GoodsDetailActivity.this);
                    // Below Android 6.0 no permission request is made, so the card is captured and
                    // previewed at once.
                    Bitmap bitmap2 = ImageUtils.loadBitmapFromView(view);

                    CustomFullScreenPopup skinPopup = new CustomFullScreenPopup(GoodsDetailActivity.this, bitmap2);
                    BasePopupView popupView = (BasePopupView) builder.asCustom(skinPopup);
                    popupView.show();

                }
            }
        });
        findViewById(R.id.mBtnBack).setOnClickListener(view -> finish());
        findViewById(R.id.mBtnCar).setOnClickListener(view -> {
            if (goodsDetailBean != null)
                openShoppingCar();
        });
        // mRlYx decision: when IS_NOT_PACKAGE is "1" and IS_NOT_TJ is "1", a missing address shows
        // QueRenPopup and stops. When IS_NOT_PACKAGE is "1" and IS_NOT_TJ is "0", or when
        // IS_NOT_PACKAGE is "0", an empty AddressBean is passed to the purchase dialog. Any other
        // IS_NOT_PACKAGE value does nothing.
        findViewById(R.id.mRlYx).setOnClickListener(view -> {
            if (goodsDetailBean == null) return;
            if (goodsDetailBean.getDetails().getIS_NOT_PACKAGE().equals("1")) {
                if (goodsDetailBean.getDetails().getIS_NOT_TJ().equals("1")) {
                    if (addressBean == null || addressBean.getPd() == null) {
                        XPopup.Builder builder = new XPopup.Builder(this);
                        QueRenPopup queRenPopup = new QueRenPopup(this);
                        BasePopupView popupView = (BasePopupView) builder.asCustom(queRenPopup);
                        popupView.show();

                        return;
                    }
                } else {
                    // Any fetched address is discarded here, so the dialog receives a bean with no
                    // address.
                    addressBean = new AddressBean();
                }
                openShoppingCar1();

            } else if (goodsDetailBean.getDetails().getIS_NOT_PACKAGE().equals("0")) {
                addressBean = new AddressBean();
                openShoppingCar1();
            }

        });

        findViewById(R.id.Address).setOnClickListener(view -> {
            showDialog(addressBean);
        });
        // Posts "aaa" on the LiveDataBus channel "aaa" before starting ShoppingActivity with type
        // 0, then finishes so Back does not return here.
        findViewById(R.id.guowuche).setOnClickListener(view -> {
            LiveDataBus.get().with("aaa").setValue("aaa");
            Intent intent = new Intent(this, ShoppingActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
            finish();
        });
        // Same decision as the mRlYx handler. Taps are ignored until setData makes the button
        // clickable again.
        findViewById(R.id.mBtnBuy).setOnClickListener(view -> {
            if (goodsDetailBean.getDetails().getIS_NOT_PACKAGE().equals("1")) {
                if (goodsDetailBean.getDetails().getIS_NOT_TJ().equals("1")) {
                    if (addressBean == null || addressBean.getPd() == null) {
                        XPopup.Builder builder = new XPopup.Builder(this);
                        QueRenPopup queRenPopup = new QueRenPopup(this);
                        BasePopupView popupView = (BasePopupView) builder.asCustom(queRenPopup);
                        popupView.show();

                        return;
                    }
                } else {
                    addressBean = new AddressBean();
                }
                openShoppingCar1();

            } else if (goodsDetailBean.getDetails().getIS_NOT_PACKAGE().equals("0")) {
                addressBean = new AddressBean();
                openShoppingCar1();
            }
        });

        // setOnClickListener marks a view clickable, so these calls must follow the listeners
        // above to keep both buttons inactive until setData turns them back on.
        mBtnCar.setClickable(false);
        mBtnBuy.setClickable(false);
        varListBean = getIntent().getStringExtra("data");
        // type 0 hides string3 and im; type 1 hides huiyuan and mTvAmt1; any other value leaves
        // all four visible.
        if (type == 0) {
            string3.setVisibility(View.GONE);
            im.setVisibility(View.GONE);
        } else if (type == 1) {
            huiyuan.setVisibility(View.GONE);
            mTvAmt1.setVisibility(View.GONE);
        }
    }

    /**
     * Image loader shared by the banner and the share card. Glide is bound to the application
     * context, so loads are not tied to this activity's lifecycle. Images are cached in memory and
     * on disk and cropped to rounded corners of 20 px.
     */
    public static class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .apply(new RequestOptions().skipMemoryCache(false).onlyRetrieveFromCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).transforms(new RoundedCorners(20)))
                    .into(imageView);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result for request 123 opens the share preview once the detail has loaded. Other
        // request codes only show the toast.
        if (requestCode == 123) {//存储权限
            // Before the detail has loaded, there is no card to capture, so the result is dropped.
            if (view == null) return;
            XPopup.Builder builder = new XPopup.Builder(GoodsDetailActivity.this);
            Bitmap bitmap2 = ImageUtils.loadBitmapFromView(view);

            CustomFullScreenPopup skinPopup = new CustomFullScreenPopup(GoodsDetailActivity.this, bitmap2);
            BasePopupView popupView = (BasePopupView) builder.asCustom(skinPopup);
            popupView.show();
        } else {
            ToastUtils.showShort("请先开启权限");
        }
    }

    @Override
    protected void initData() {
        // Only the cart count is fetched here; the detail is fetched in onResume so that it
        // reloads each time the screen returns.
        getNUMBER();
    }

    /**
     * GET request for the cart count, using the stored token as MEMBER_ID and MALL_TYPE "0". A
     * parse error is only logged and leaves the badge unchanged, and onError keeps the default
     * behaviour.
     */
    private void getNUMBER() {
        OkGo.<String>get(InfoUtils.getURL() + "app/shopCartNumber")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("MALL_TYPE", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        Log.e("jsonEEEEE", json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // optInt returns 0 when cartNumber is missing or not numeric, which
                            // hides the badge; for example, {"cartNumber":3} shows "3".
                            if (jsonObject.optInt("cartNumber") == 0) {
                                shuliang.setVisibility(View.GONE);
                            } else {
                                shuliang.setVisibility(View.VISIBLE);
                                shuliang.setText(jsonObject.optString("cartNumber"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    //--------保存到本地
    public String bitmap2Path(Bitmap bm, String path) {
        /** 指定输出一个位图文件 */
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Writes bm as a PNG at full quality to path. It returns null when compress reports
            // false or any exception occurs; otherwise it asks the media scanner to index the file
            // and returns path.
            if (!bm.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e("TAG", "", e);
            return null;
        }
        //通知图库更新
        MediaScannerConnection.scanFile(this, new String[]{path},
                null, null);
        // scanFile is asynchronous, so the path is returned before indexing finishes.
        return path;
    }

    /**
     * Centred prompt shown when the goods need an address and none is known.
     */
    public class QueRenPopup extends CenterPopupView {
        Context context;

        public QueRenPopup(@NonNull Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dizhipop;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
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
        protected void onCreate() {
            super.onCreate();
            // Opens NewHarvestAddressActivity with the token as MEMBER_ID and dismisses. On
            // return, onResume reruns getDetail, which refetches the default address when both
            // flags are "1".
            findViewById(R.id.button).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GoodsDetailActivity.this, NewHarvestAddressActivity.class);
                    intent.putExtra("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"));
                    startActivity(intent);
                    dismiss();
                }
            });

        }
    }

    /**
     * Builds the purchase dialog with the goods, the current address, the badge TextView and type.
     * The window is changed after construction and before show into a full-width, content-height
     * panel with a white background, docked at the bottom with no decor padding.
     */
    private void openShoppingCar1() {
        ShoppingCar1Dialog dialogs = new ShoppingCar1Dialog(this, goodsDetailBean, addressBean, shuliang, type);
        Window window = dialogs.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获得窗口的布局参数
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setBackgroundColor(Color.WHITE);
        dialogs.show();
    }

    /**
     * Saves bmp through MediaStore under Pictures using RELATIVE_PATH, a column that exists from
     * Android 10. The popup calls this only on Android 11 and above.
     */
    public static void saveImageToGallery2(Context context, Bitmap bmp) {
        Long mImageTime = System.currentTimeMillis();
        // The display name uses local time to the second, in the form obrao_yyyyMMdd-HHmmss.png.
        String imageDate = new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(mImageTime));
        // 图片文件名
        String fileName = String.format("obrao_%s.png", imageDate);

        ContentValues values = new ContentValues();
        values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + "000历史-android11");
        // 将图片加载到媒体文件里面,这里面是要图片显示的名称，在相册或使用文件管理器时显示
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        //使用MIME类型确保将图片保存为PNG格式
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");

        // MediaStore date columns hold seconds, so milliseconds are divided by 1000 as long
        // division; for example, 12,345,678 ms becomes 12,345.
        values.put(MediaStore.Images.Media.DATE_ADDED, mImageTime / 1000);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, mImageTime / 1000);
        // expires 失效时间;
        values.put(MediaStore.Images.Media.DATE_EXPIRES, (mImageTime + DateUtils.DAY_IN_MILLIS) / 1000);
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        // 获取 ContentResolver
        ContentResolver resolver = context.getContentResolver();
        // 解析器与存储文件相关联
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // If compress fails or the stream cannot be opened, the row is deleted and a failure
        // toast is shown.
        try {
            //关联输出流
            OutputStream outputStream = resolver.openOutputStream(uri);
            // PNG , 100% 质量将位图压缩（或重新编码）到输出流
            try {
                // A false result from compress is turned into an IOException so that the same
                // catch block deletes the row.
                boolean success = bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                if (!success) {
                    throw new IOException("Failed to compress");
                }
            } finally {
                if (outputStream != null) {
                    outputStream.close();
                }
            }
            //可以进一步更新内容值
            values.clear();
            //写入完成，取消待定状态
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            values.putNull(MediaStore.Images.Media.DATE_EXPIRES);
            resolver.update(uri, values, null, null);
            ToastUtils.showShort("保存成功");
        } catch (IOException e) {
            if (uri != null) resolver.delete(uri, null, null);
            ToastUtils.showShort("保存失败");
        }
    }

    /**
     * Full-screen preview of the captured card, with a close button, two share targets and a save
     * button. bitmap is the capture made when the popup opened.
     */
    public class CustomFullScreenPopup extends FullScreenPopupView {
        Bitmap bitmap;
        ImageView im, guanbi;
        LinearLayout weixin, pengyouquan, xiazai;

        public CustomFullScreenPopup(@NonNull Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.custom_fullscreen_popup;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            im = findViewById(R.id.im);
            guanbi = findViewById(R.id.guanbi);
            weixin = findViewById(R.id.weixin);
            pengyouquan = findViewById(R.id.pengyouquan);
            xiazai = findViewById(R.id.xiazai);
            im.setImageBitmap(bitmap);
            guanbi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            weixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both shares capture the activity's card again instead of reusing the preview
                    // bitmap; the main image and the thumbnail are two separate captures.
                    UMImage image = new UMImage(GoodsDetailActivity.this, ImageUtils.loadBitmapFromView(GoodsDetailActivity.this.view));
                    image.setThumb(new UMImage(GoodsDetailActivity.this, ImageUtils.loadBitmapFromView(GoodsDetailActivity.this.view)));
                    new ShareAction(GoodsDetailActivity.this).withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                    dismiss();
                }
            });
            pengyouquan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UMImage image = new UMImage(GoodsDetailActivity.this, ImageUtils.loadBitmapFromView(GoodsDetailActivity.this.view));
                    image.setThumb(new UMImage(GoodsDetailActivity.this, ImageUtils.loadBitmapFromView(GoodsDetailActivity.this.view)));
                    new ShareAction(GoodsDetailActivity.this).withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
                    dismiss();
                }
            });
            xiazai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pre-Android 11 path writes to a folder under the external storage root,
                    // created if absent, with the name obrao-<current millis>.png.
                    String sdDir = Environment.getExternalStorageDirectory() + "/111/aaa/";
                    String imagePath = "obrao-" + System.currentTimeMillis() + ".png";
                    String path = sdDir + imagePath;//图片文件路径

                    //创建图片存放路径
                    File fullFolder = new File(sdDir);
                    if (!fullFolder.exists()) {
                        fullFolder.mkdirs();
                    }
                    // Android 11 and above go through MediaStore; earlier versions write the file
                    // directly with bitmap2Path and toast whether it returned a path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//安卓11
                        GoodsDetailActivity.saveImageToGallery2(GoodsDetailActivity.this, bitmap);
                    } else {
                        ToastUtils.showShort(bitmap2Path(bitmap, path) != null ? "保存成功" : "保存失败");
                    }
                    // Each save path reports its own result.
                    dismiss();
                }
            });
        }
    }

    /**
     * Callback shared by both share buttons; only errors and cancellation give the user feedback.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("sdad", t.getMessage());
            // A message containing "2008" gets the 未安装应用 toast; any other message is shown after
            // 失败.
            if (t.getMessage().contains("2008")) {
                Toast.makeText(GoodsDetailActivity.this, "未安装应用", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(GoodsDetailActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(GoodsDetailActivity.this, "取消了", Toast.LENGTH_LONG).show();

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means returning from the address or cart screens refreshes the detail and
        // address, and rebuilds the share card.
        getDetail(varListBean);
    }

    /**
     * GET request for the member's address with DEFAULT_ADDRESS "0" and MALL_TYPE "0"; it runs
     * only from getDetail when both package flags are "1".
     */
    private void getDefaultAddress() {
        OkGo.<String>get(InfoUtils.getURL() + "wx/queryAddress")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("DEFAULT_ADDRESS", "0")
                .params("MALL_TYPE", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        Log.e("json", json);
                        // The field is replaced as a whole. On "success" with a null getPd(), the
                        // label reads 暂无默认地址, and buying then shows QueRenPopup.
                        addressBean = new Gson().fromJson(json, AddressBean.class);
                        if ("success".equals(addressBean.getResult())) {
                            if (addressBean.getPd() != null)
                                mTvAddress.setText(addressBean.getPd().getADDRESS());
                            else
                                mTvAddress.setText("暂无默认地址");
                        } else {
                            // Any result other than "success" leaves an empty bean, so a purchase
                            // that needs an address prompts for one.
                            addressBean = new AddressBean();
                            Toast.makeText(GoodsDetailActivity.this, "获取数据异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * The parameter shadows the field, so the dialog receives the current address. Callback index
     * 0 opens NewHarvestAddressActivity; other indexes do nothing here.
     */
    private void showDialog(AddressBean addressBean) {
        AddressDialog dialog = new AddressDialog(this, addressBean, new AddressDialog.OnClickBtn() {
            @Override
            public void onClick(int index) {
                if (index == 0) {
                    Intent intent = new Intent(GoodsDetailActivity.this, NewHarvestAddressActivity.class);
                    startActivity(intent);
                }
            }
        });
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获得窗口的布局参数
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setBackgroundColor(Color.WHITE);
        dialog.show();
    }

    /**
     * Cart dialog with the same bottom-docked window setup as openShoppingCar1 but no address; the
     * badge TextView and type are passed along.
     */
    private void openShoppingCar() {
        ShoppingCarDialog dialog = new ShoppingCarDialog(this, goodsDetailBean, shuliang, type);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获得窗口的布局参数
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setBackgroundColor(Color.WHITE);
        dialog.show();
    }

    /**
     * Fills every view from goodsDetailBean, so it must run only after getDetail has parsed a
     * response.
     */
    private void setData() {
        /**
         * 构建布局参数对象
         */
        String C[] = goodsDetailBean.getDetails().getCOMMODITY().split(",");
        Log.e("GGGGG", C.toString() + "");
        ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each label gets 10 px margins on all four sides.
        mlp.setMargins(10, 10, 10, 10);   //上下左右设置间隔

        // Old labels are cleared because every onResume reload calls this method again.
        historyFl.removeAllViews();
        for (int i = 0; i < C.length; i++) {
            //creating view
            View locallabel = getLayoutInflater().inflate(R.layout.shangpingshuomingitem, null);
            TextView editText = locallabel.findViewById(R.id.text);
            editText.setText(C[i]);
            historyFl.addView(locallabel, mlp);
        }
        iv_goods_name.setText(goodsDetailBean.getDetails().getGOODS_NAME());
        mTvAmt1.setText(goodsDetailBean.getDetails().getMEMBER_PRICE());
        string3.setText(goodsDetailBean.getDetails().getNTEGRAL_PRICE());
        string4.setText("原价:" + goodsDetailBean.getDetails().getMARKET_PRICE());
        setBanner(goodsDetailBean.getDetails().getGOODS_IMAGE());
        // Only the first listAll entry is shown, followed by "，1件".
        if (goodsDetailBean.getListAll() != null && goodsDetailBean.getListAll().size() > 0) {
            mTvTipYX.setText(goodsDetailBean.getListAll().get(0).getGOODS_NAME() + "，1件");
        }
        // The WebView loads the description HTML only when it is non-empty. The appended script
        // sets every img to full width with auto height so images fit the view; the base URL is
        // null.
        if (!TextUtils.isEmpty(goodsDetailBean.getDetails().getPROPERTION_TYPE())) {

            WebSettings webSettings = mWebView.getSettings();
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setWebViewClient(new WebViewClient());
            webSettings.setBlockNetworkImage(false);
            webSettings.setJavaScriptEnabled(true);
            mWebView.setDrawingCacheEnabled(false);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            String data = goodsDetailBean.getDetails().getPROPERTION_TYPE() + "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');for(var i = 0; i<imgs.length; i++){imgs[i].style.width = '100%';imgs[i].style.height = 'auto';}</script>";
            mWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        }
        // Cart and buy become active only now, once goodsDetailBean is set.
        mBtnCar.setClickable(true);
        mBtnBuy.setClickable(true);


        // The share card is inflated without a parent and laid out at the full screen width and
        // height by ImageUtils.layoutView before any capture.
        view = LayoutInflater.from(this).inflate(R.layout.fenxiang, null, false);
        TextView jiage = view.findViewById(R.id.jiage);
        // The card's price follows type: MEMBER_PRICE for 0, NTEGRAL_PRICE for 1, and nothing set
        // for other values.
        if (type == 0) {
            jiage.setText(goodsDetailBean.getDetails().getMEMBER_PRICE());
        } else if (type == 1) {
            jiage.setText(goodsDetailBean.getDetails().getNTEGRAL_PRICE());
        }


        TextView name = (TextView) view.findViewById(R.id.name);
        name.setText(goodsDetailBean.getDetails().getGOODS_NAME());
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        ImageUtils.layoutView(view, width, height);
        ImageView image1 = (ImageView) view.findViewById(R.id.image);
        // Glide loads asynchronously, so the image appears on the card only after its request
        // completes.
        new MyImageLoader().displayImage(GoodsDetailActivity.this, goodsDetailBean.getDetails().getGOODS_IMAGE(), image1);
    }


    /**
     * 商品详情
     *
     * @param varListBean
     */
    private void getDetail(String varListBean) {
        // POST request for the item, sending its ID with MALL_TYPE "0", IS_NOT_RELEASE "0" and
        // STATE "1"; onError keeps the default behaviour.
        OkGo.<String>post(InfoUtils.getURL() + "wx/mall/details")
                .params("ID", varListBean)
                .params("MALL_TYPE", "0")
                .params("IS_NOT_RELEASE", "0")
                .params("STATE", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        Log.e("json", json);
                        goodsDetailBean = new Gson().fromJson(json, GoodsDetailBean.class);
                        // Only IS_NOT_PACKAGE "1" together with IS_NOT_TJ "1" keeps the address
                        // row and fetches the default address; every other combination hides the
                        // address row and the cart button.
                        if (goodsDetailBean.getDetails().getIS_NOT_PACKAGE().equals("1")) {
                            if (goodsDetailBean.getDetails().getIS_NOT_TJ().equals("1")) {
                                getDefaultAddress();
                            } else {
                                Address.setVisibility(View.GONE);
                                mBtnCar.setVisibility(View.GONE);
                            }
                        } else {
                            Address.setVisibility(View.GONE);
                            mBtnCar.setVisibility(View.GONE);
                        }
                        // IS_NOT_CARD may be absent; a value of "0" also hides the cart button.
                        if (goodsDetailBean.getDetails().getIS_NOT_CARD() != null)
                            if (goodsDetailBean.getDetails().getIS_NOT_CARD().equals("0")) {
                                mBtnCar.setVisibility(View.GONE);
                            }
                        // Visibility is settled before setData fills the views and enables the
                        // buttons.
                        setData();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Banner with a single image: a circle indicator, a zoom-out slide animation and autoplay
     * every 3000 ms, with images loaded by MyImageLoader.
     */
    private void setBanner(String goodsImageUrl) {
        MyImageLoader myImageLoader = new MyImageLoader();
        //设置样式
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        mBanner.setImageLoader(myImageLoader);
        //设置轮播的动画效果
        mBanner.setBannerAnimation(Transformer.ZoomOutSlide);

        List images = new ArrayList<>();
        images.add(goodsImageUrl);
        mBanner.setDelayTime(3000);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(6);
        mBanner.setImages(images).start();

    }
}
