/*
 * Inserts a merchant's showcase item and a customer's preorder of it, then checks that the
 * customer's appointments list shows the item and the merchant's name, and the merchant's list
 * shows the customer's nickname and phone.
 */
package com.alvatix.shouhushen.ui.personal;

import android.app.Activity;

import java.util.Map;

import org.junit.Test;

/** My pre-orders / appointments and the merchant's view of them. */
public class PersonalAppointmentTest extends PersonalSupport {

    @Test
    public void preordersShowToTheUserAndToTheMerchant() {
        Map<String, Object> merchant = merchant();
        Map<String, Object> item = row("choiceness", "title", "北欧风客厅", "coverPic", "a.jpg", "userId", merchant.get("id"));
        Map<String, Object> customer = signIn("13900000001", "nickname", "小王");
        row("choicenessEnshrine", "userId", customer.get("id"), "choicenessId", item.get("id"), "type", "preorder", "createTime", "2024-05-01 10:00:00");

        Activity mine = open("/personal/PersonalMyAppointmentActivity");
        waitForText(mine, "北欧风客厅");
        waitForText(mine, "好家装饰");

        // Same database, now signed in as the merchant, who owns the item.
        signIn(merchant);
        Activity theirs = open("/personal/PersonalUserAppointmentActivity");
        waitForText(theirs, "小王");
        waitForText(theirs, "13900000001");
    }
}
