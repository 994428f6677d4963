/*
 * Drives the medical examination booking screens end to end and checks what the server tables hold
 * afterwards. openAppointments signs in and walks from the home page to the booking screen. The
 * helpers below each drive one screen, and the tests chain them in a fixed order: card check or
 * guest form, then the details form with its SMS code, then the time screen. The card screen
 * returned by cardScreen stays alive through a booking, so a test can enter the same card again
 * and see the entry in its booked state.
 */
package com.privivel.obrao.pay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TextView;

import com.privivel.obrao.pay.JobBase;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.medicalhealth.AppointmentActivity;
import com.privivel.obrao.pay.activity.medicalhealth.AppointmentChangeTimeActivity;
import com.privivel.obrao.pay.activity.medicalhealth.AppointmentChooseTimeActivity;
import com.privivel.obrao.pay.activity.medicalhealth.AppointmentEntryActivity;
import com.privivel.obrao.pay.activity.medicalhealth.AppointmentFillInCardAndPswActivity;
import com.privivel.obrao.pay.activity.medicalhealth.AppointmentFillInformationActivity;
import com.privivel.obrao.pay.activity.medicalhealth.AppointmentIndividualGuestActivity;
import com.privivel.obrao.pay.activity.medicalhealth.HospitalIntroductionActivity;
import com.privivel.obrao.pay.activity.medicalhealth.MedicalHealthActivity;

import org.junit.Test;

import java.util.Calendar;

/** Booking a medical examination, with an examination card or as a guest. */
public class AppointmentTest extends JobBase {
    /**
     * The first card starts with no booking, so its entry offers 预约. The second already has one,
     * which the change test reads. The tests pair each card with its own password.
     */
    private static final String CARD = "7001000000000001", BOOKED_CARD = "7001000000000002";

    /** The home page's medical entry, then the booking screen. */
    private AppointmentActivity openAppointments() throws InterruptedException {
        // Each step clicks a home or section entry and then follows to the activity it starts, so
        // the activity returned is the one the next helper works on.
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_medical_health);
        MedicalHealthActivity medical = follow(main, MedicalHealthActivity.class);
        click(medical, R.id.ll_appointment);
        return follow(medical, AppointmentActivity.class);
    }

    /**
     * The card screen is returned rather than consumed, because the tests call enterCard on it
     * more than once.
     */
    private AppointmentFillInCardAndPswActivity cardScreen(AppointmentActivity appointment) throws InterruptedException {
        click(appointment, R.id.layout_card_appointment);
        return follow(appointment, AppointmentFillInCardAndPswActivity.class);
    }

    /**
     * It does not follow to another screen. The caller decides whether to expect the entry screen
     * or to read an error with message().
     */
    private static void enterCard(AppointmentFillInCardAndPswActivity card, String number, String password)
            throws InterruptedException {
        type(card, R.id.et_card_number, number);
        type(card, R.id.et_password, password);
        click(card, R.id.bt_sure);
    }

    /** Name, ID number and phone, and asks for the SMS code. */
    private static void fillIn(Activity form) throws InterruptedException {
        type(form, R.id.et_name, "王小明");
        type(form, R.id.et_id, "110101199001011234");
        // The phone typed is USER, so the code that smsCode(USER) returns later is the one this
        // request issued.
        type(form, R.id.et_phone, USER);
        click(form, R.id.tv_get_code);
    }

    /**
     * Like enterCard, it stops after the confirm click, so a wrong code can be checked through
     * message().
     */
    private static void submitCode(Activity form, String code) throws InterruptedException {
        type(form, R.id.et_code, code);
        click(form, R.id.bt_sure);
    }

    /** Picks the day `days` from today in the date dialog, the morning, and books. */
    private static String book(AppointmentChooseTimeActivity time, int days) throws InterruptedException {
        click(time, R.id.mItemDate);
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over months and years: 3 days from the 30th of a 30-day month gives
        // the 3rd of the next month.
        day.add(Calendar.DAY_OF_MONTH, days);
        ((DatePicker) dialog().findViewById(R.id.datepicker))
                .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog().findViewById(R.id.tv_comment_pop).performClick();
        await();
        click(time, R.id.mTVDuration);
        click(time, R.id.mBtnSubmit);
        // It returns the date as the screen shows it, so callers compare screen text with screen
        // or stored text rather than formatting dates themselves.
        return text(time, R.id.mTvDate);
    }

    private static String message() {
        // It reads the tip of whichever dialog is showing when called.
        return ((TextView) dialog().findViewById(R.id.mTvTip)).getText().toString();
    }

    @Test
    public void booksADayWithAnExaminationCardThatTheCardThenShows() throws Exception {
        AppointmentActivity appointment = openAppointments();
        AppointmentFillInCardAndPswActivity card = cardScreen(appointment);
        // A wrong password shows a message and leaves the card screen open, which is why the next
        // line retries on the same activity.
        enterCard(card, CARD, "000000");
        assertEquals("体检卡号或密码错误", message());
        enterCard(card, CARD, "135790");
        AppointmentEntryActivity entry = follow(card, AppointmentEntryActivity.class);
        // An unbooked card's entry shows its package and the 预约 action.
        assertEquals("入职体检套餐", text(entry, R.id.tv_physical_examination_name));
        assertEquals("预约", text(entry, R.id.tv_states));

        click(entry, R.id.tv_states);
        AppointmentFillInformationActivity form = follow(entry, AppointmentFillInformationActivity.class);
        fillIn(form);
        submitCode(form, smsCode(USER));
        AppointmentChooseTimeActivity time = follow(form, AppointmentChooseTimeActivity.class);
        // The day booked is three days ahead, and its displayed text is kept to check against the
        // success dialog and the booking view.
        String day = book(time, 3);
        assertTrue(((TextView) dialog().findViewById(R.id.mTv1)).getText().toString().startsWith("请于" + day));
        // The success dialog's check button returns to the medical section. The card screen
        // started earlier is still there, so enterCard can use it again.
        dialog().findViewById(R.id.bt_check).performClick();
        follow(time, MedicalHealthActivity.class);

        // The card now shows its booking.
        enterCard(card, CARD, "135790");
        entry = follow(card, AppointmentEntryActivity.class);
        // After booking, the same card's entry offers 查看 instead of 预约, and it opens the
        // booked-time screen rather than the form.
        assertEquals("查看", text(entry, R.id.tv_states));
        click(entry, R.id.tv_states);
        AppointmentChangeTimeActivity booked = follow(entry, AppointmentChangeTimeActivity.class);
        assertEquals(day, text(booked, R.id.tv_time));
        assertEquals("王小明", text(booked, R.id.tv_name));
    }

    @Test
    public void changesTheBookedDay() throws Exception {
        AppointmentFillInCardAndPswActivity card = cardScreen(openAppointments());
        // BOOKED_CARD goes straight from its entry to the booked-time screen, with no form or SMS
        // code.
        enterCard(card, BOOKED_CARD, "246800");
        AppointmentEntryActivity entry = follow(card, AppointmentEntryActivity.class);
        click(entry, R.id.tv_states);
        AppointmentChangeTimeActivity booked = follow(entry, AppointmentChangeTimeActivity.class);
        assertEquals("2026-12-20", text(booked, R.id.tv_time));

        click(booked, R.id.bt_change);
        // The new day is seven days ahead.
        String day = book(follow(booked, AppointmentChooseTimeActivity.class), 7);
        assertTrue(((TextView) dialog().findViewById(R.id.mTv2)).getText().toString().contains("13800000002"));
        // The card screen opened at the start is reused to read the booking back after the change.
        enterCard(card, BOOKED_CARD, "246800");
        entry = follow(card, AppointmentEntryActivity.class);
        click(entry, R.id.tv_states);
        assertEquals(day, text(follow(entry, AppointmentChangeTimeActivity.class), R.id.tv_time));
        // Changing the day updates the existing row: the table still holds a single appointment.
        assertEquals(1, server.table("appointments").size());
    }

    @Test
    public void aGuestBooksWithTheSmsCode() throws Exception {
        AppointmentActivity appointment = openAppointments();
        click(appointment, R.id.layout_guest_appointment);
        AppointmentIndividualGuestActivity guest = follow(appointment, AppointmentIndividualGuestActivity.class);
        fillIn(guest);
        // A wrong code keeps the guest form open with an error. The correct code is then submitted
        // on the same form.
        submitCode(guest, "000000");
        assertEquals("验证码错误", message());
        submitCode(guest, smsCode(USER));
        String day = book(follow(guest, AppointmentChooseTimeActivity.class), 2);
        // The stored date is the same text the time screen showed. The row is found by the ID
        // number that fillIn typed.
        assertEquals(day, server.find("appointments", "IDNUMBER", "110101199001011234").get("APPOINTMENT_DATE").getAsString());
        assertEquals("", server.find("appointments", "IDNUMBER", "110101199001011234").get("CARD_NUMBER").getAsString());

        // The banner on the guest form opens the clinic introduction. Its WebView is loaded with
        // data rather than a URL, so the shadow's last loadDataWithBaseURL call holds the page
        // text.
        click(guest, R.id.iv_banner);
        HospitalIntroductionActivity hospital = follow(guest, HospitalIntroductionActivity.class);
        assertTrue(shadowOf((WebView) hospital.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data
                .contains("康宁诊所：示例市示范区样板路100号"));
    }
}
