/*
 * Plain holder for one ad row, filled through setters and read back through getters: thumbnail
 * address, headline, target link and rating image address.
 */
package com.sa.whatsupstatus;

/**
 * One ad row of the exit screen.
 */
public class ListItem {
	/**
	 * Every field stays null until its setter is called.
	 */
	private String imageUrl;
	private String headline;
	private String link;
	private String ratingUrl;
	private String date;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getHeadline() {
		return headline;
	}

	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getRatingUrl() {
		return ratingUrl;
	}

	public void setRatingUrl(String ratingUrl) {
		this.ratingUrl = ratingUrl;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
