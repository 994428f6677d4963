/*
 * Applies for a VIP card with a name, bank and account number, then checks the bank card screen
 * before and after. The bank screen is opened again after the application, so it reads the new
 * data instead of what it showed first.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.BankCardActivity;
import com.privivel.obrao.pay.activity.cardbag.CardBagActivity;
import com.privivel.obrao.pay.activity.cardbag.GetNewCardVipActivity;

import org.junit.Test;

/** The bank card given with a VIP card application shows on the bank card screen. */
public class BankCardTest extends JobBase {

    @Test
    public void showsTheBankCardOfTheVipApplication() throws Exception {
        signIn();
        BankCardActivity before = open(BankCardActivity.class);
        // Before any application the bank screen shows no bank.
        assertEquals("开户行:暂无", text(before, R.id.tv_bank_of_deposit));

        GetNewCardVipActivity vip = open(GetNewCardVipActivity.class);
        type(vip, R.id.et_username, "王小明");
        type(vip, R.id.et_bank_name, "工商银行北京分行");
        type(vip, R.id.et_bank_number, "6222020200001234567");
        click(vip, R.id.bt_sure);
        // A successful application returns to the card bag.
        follow(vip, CardBagActivity.class);
        // Index 5 is the row the application added to the cards table. Its CARD_TYPE is "1".
        assertEquals("1", server.table("cards").get(5).getAsJsonObject().get("CARD_TYPE").getAsString());

        BankCardActivity after = open(BankCardActivity.class);
        assertEquals("开户行:工商银行北京分行", text(after, R.id.tv_bank_of_deposit));
        assertEquals("银行卡账号:6222020200001234567", text(after, R.id.tv_bank_card_accounts));
        assertEquals("开户名:王小明", text(after, R.id.name));
    }
}
