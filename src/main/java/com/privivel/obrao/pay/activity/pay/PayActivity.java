/*
 * initView sets the title and back icon and puts a tap handler on the card number. initData sends
 * a GET to the card list with the saved token as PARENT_ID, filters the reply into the cards list,
 * and shows the first remaining card's code. The picker and showCode both index into cards, so a
 * position chosen in the picker is the same position in the list. Until the list loads, or when no
 * card is left after filtering, a tap only shows the "未绑卡" toast.
 */
package com.privivel.obrao.pay.activity.pay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor1;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.Utils;
import com.privivel.obrao.pay.utils.comm.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The home page's "付款": the payment code of one of the user's cards. The cards come from
 * wx/obraoCardList (as CollectionActivity loads them, without the disabled START "2" and type "g"
 * cards); the first is shown, a tap on the card picks another. The code is the card number as a QR
 * code with the fukuanma_logo in the middle, like the card bag's code popup.
 */
public class PayActivity extends BaseActivity {

    private TextView mCardNum;
    private ImageView mCode;
    /**
     * Filled only when the list loads, and cleared before each refill so a repeated load does not
     * duplicate cards.
     */
    private final List<UserIntegralAndBalanceInfor1.ListAll> cards = new ArrayList<>();

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setLeftIcon(R.mipmap.fanhui);
        setTitleText("付款码");
        mCardNum = findViewById(R.id.tv_card_num);
        mCode = findViewById(R.id.iv_code);
        mCardNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also the case before the first reply arrives, because the list starts empty.
                if (cards.isEmpty()) {
                    ToastUtils.showShort("未绑卡");
                    return;
                }
                // Each label reads "<card number> 余额:<balance>", in the same order as cards.
                String[] labels = new String[cards.size()];
                for (int i = 0; i < cards.size(); i++) {
                    labels[i] = cards.get(i).getCARD_NUMBER() + " 余额:" + cards.get(i).getBALANCE();
                }
                new XPopup.Builder(PayActivity.this)
                        .asCenterList("请选择一项", labels, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // The picker's position is the label's index, which is the same
                                // card's index in cards.
                                showCode(position);
                            }
                        }).show();
            }
        });
    }

    @Override
    protected void initData() {
        OkGo.<String>get(InfoUtils.getURL() + "wx/obraoCardList")
                .params("PARENT_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // getListAll may return null, which the check below treats the same as an
                        // empty list.
                        List<UserIntegralAndBalanceInfor1.ListAll> listAll = new Gson().fromJson(s, UserIntegralAndBalanceInfor1.class).getListAll();
                        cards.clear();
                        if (listAll != null) {
                            for (UserIntegralAndBalanceInfor1.ListAll card : listAll) {
                                // A card must pass both checks. A START or CARD_TYPE of null still
                                // passes, because equals is called on the constant.
                                if (!"2".equals(card.getSTART()) && !"g".equals(card.getCARD_TYPE())) {
                                    cards.add(card);
                                }
                            }
                        }
                        if (cards.isEmpty()) {
                            mCardNum.setText("未绑卡");
                        } else {
                            // After each load, the first remaining card is the one shown.
                            showCode(0);
                        }
                    }
                });
    }

    private void showCode(int position) {
        // The QR code holds only the bare card number.
        String cardNumber = cards.get(position).getCARD_NUMBER();
        mCardNum.setText(cardNumber);
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.fukuanma_logo);
        // The logo is decoded on every call, and 800 is passed as the size argument.
        mCode.setImageBitmap(Utils.createQRImage(this, cardNumber, logo, 800));
    }
}
