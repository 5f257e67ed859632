/*
 * Tests the articles screen: listing, search, posting a new article with a camera photo, the field
 * checks in the post dialog, and opening an article's detail. The articles helper logs in and
 * opens the drawer row. The stub starts with three articles, so a successful post is read back at
 * index 3.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenvotec.sanjeevanidoctorapp.Phone;
import com.zenvotec.sanjeevanidoctorapp.activities.ArticleDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticlesFragmentTest {

    private static Phone articles() throws Exception {
        return new Phone().login("9876543210", "asha123").click("Open navigation drawer").click("ll_articles");
    }

    @Test
    public void articlesAreListedAndSearched() throws Exception {
        Phone phone = articles();
        assertTrue(phone.shows("Staying hydrated in summer"));
        assertTrue(phone.shows("Healthy teeth habits"));
        assertTrue(phone.shows("Dr. Ravi Kumar"));

        // Neither matching title contains the search word, so the match comes from other article
        // text.
        phone.type("edt_search_article", "salt").click("btn_search_article");
        assertTrue(phone.shows("Managing blood pressure"));
        assertTrue(phone.shows("Staying hydrated in summer"));
        assertFalse(phone.shows("Healthy teeth habits"));

        // With the search request failing, an article listed by the previous search disappears, so
        // a failed search does not keep the old results.
        phone.stub.failing.put("/api/doctorarticles/searchdoctorarticles", 200);
        phone.click("btn_search_article");
        assertFalse(phone.shows("Staying hydrated in summer"));
    }

    @Test
    public void anArticleWithAPhotoIsPostedAndListed() throws Exception {
        Phone phone = articles().click("fab_add_article");
        phone.type("edt_article_tital", "Sleep well").type("edt_article_discription", "Adults need seven hours of sleep.");
        // The first Take Photo raises the permission prompt, which allow answers; the step is then
        // repeated to supply the image file.
        phone.click("img_add_article_image").click("Take Photo").allow();
        phone.click("img_add_article_image").click("Take Photo").image("src/main/res/drawable/patient_avatar.png");
        // The label reads image.jpg even though the supplied file is a png.
        assertEquals("image.jpg", phone.text("tv_artcle_image_name"));
        phone.click("btn_Post_article");
        assertEquals("Your Article Posted Successfully.", phone.toast());
        JsonObject posted = phone.stub.list("articles").get(3);
        assertEquals("Sleep well", posted.get("title").getAsString());
        // The stub saves the upload under its own /images/article path, so the stored URL is
        // checked by prefix only.
        assertTrue(posted.get("articleImage").getAsString().startsWith(phone.stub.url() + "/images/article"));
        assertTrue(phone.shows("Sleep well"));
    }

    @Test
    public void thePostDialogChecksItsFields() throws Exception {
        // The fields are checked in the order title, description, image, and each failing click
        // stops at the first gap; nothing is stored, so the stub still holds three articles.
        Phone phone = articles().click("fab_add_article").click("btn_Post_article");
        assertEquals("Enter article title.", ((TextView) phone.find("edt_article_tital")).getError().toString());
        phone.type("edt_article_tital", "Sleep well").click("btn_Post_article");
        assertEquals("Enter article discription.", ((TextView) phone.find("edt_article_discription")).getError().toString());
        phone.type("edt_article_discription", "Seven hours.").click("btn_Post_article");
        assertEquals("Select Image for article.", phone.toast());
        assertEquals(3, phone.stub.list("articles").size());
    }

    @Test
    public void aCardOpensTheArticlesDetail() throws Exception {
        Phone phone = articles();
        // After the failure toast, back is pressed before the retry, and the retry must open
        // ArticleDetailsActivity filled from the detail reply.
        phone.stub.failing.put("/api/doctorarticles/doctorarticledetail", 200);
        phone.click("Healthy teeth habits");
        assertEquals("Request Fail", phone.toast());
        phone.stub.failing.clear();
        phone.back().click("Healthy teeth habits");
        assertTrue(phone.top() instanceof ArticleDetailsActivity);
        assertEquals("Healthy teeth habits", phone.text("tv_title_detail_article"));
        assertEquals("Dr. Ravi Kumar", phone.text("tv_doctor_name_detail_article"));
        assertEquals("BDS (Dentist)", phone.text("tv_doctor_qualification_detail_article"));
        assertEquals("Brush twice a day and see your dentist every six months.", phone.text("tv_description_detail_article"));
    }
}
