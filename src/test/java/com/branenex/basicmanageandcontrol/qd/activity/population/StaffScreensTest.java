/*
 * Walks the company and car-rental staff screens through the intents each one starts. The company
 * search's query opens the company list. The car-rental search opens the register form and, from
 * its query button, the staff list, whose row reopens the same form as a record. Each next screen
 * is built from the intent the previous screen started, and its head title shows which mode it
 * opened in.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The company and car-rental staff screens: search, list, and the staff form. */
public class StaffScreensTest extends BackendTest {

    @Test
    public void companyAndCarRentalScreensOpen() {
        SearchCompanyActivity company = Robolectric.buildActivity(SearchCompanyActivity.class).setup().get();
        click(company, R.id.query);
        CompanyListActivity companies = Robolectric.buildActivity(CompanyListActivity.class,
                shadowOf(company).getNextStartedActivity()).setup().get();
        assertEquals("单位信息", text(companies, R.id.head_title));

        SearchCarRentalPersonnelActivity search = Robolectric.buildActivity(SearchCarRentalPersonnelActivity.class).setup().get();
        click(search, R.id.right_Btn);
        RegisterCarRentalPersonnelActivity register = Robolectric.buildActivity(RegisterCarRentalPersonnelActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        assertEquals("汽车租赁人员信息登记", text(register, R.id.head_title));
        // The same search screen is reused here. The register intent was already taken off by the
        // earlier getNextStartedActivity call, so this call returns the list intent that the query
        // click starts.
        click(search, R.id.query);
        CarRentalPersonnelListActivity staff = Robolectric.buildActivity(CarRentalPersonnelListActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        // Position 1 is tapped as the first staff row. The intent it starts carries flag xq, and a
        // form built from that intent shows the record title 汽车租赁人员信息 instead of the register
        // title 汽车租赁人员信息登记.
        tapItem(((android.widget.ListView) staff.findViewById(R.id.mylist)), 1);
        Intent detail = shadowOf(staff).getNextStartedActivity();
        assertEquals("xq", detail.getStringExtra("flag"));
        RegisterCarRentalPersonnelActivity person = Robolectric.buildActivity(RegisterCarRentalPersonnelActivity.class,
                detail).setup().get();
        assertEquals("汽车租赁人员信息", text(person, R.id.head_title));
        // Pressing head_back finishes the form; the test does not check any result.
        click(person, R.id.head_back);
        assertTrue(person.isFinishing());
    }
}
