package com.zenvotec.sanjeevanidoctorapp.pojo;

import com.zenvotec.sanjeevanidoctorapp.pojo.dashboard.TodaysArticle;

/**
 * One article's title, text, date and image, as the dashboard's articles have them.
 */
public class ArticleDetails extends TodaysArticle {
}
