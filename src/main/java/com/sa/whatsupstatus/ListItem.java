package com.sa.whatsupstatus;

/**
 * One ad row of the exit screen. reporterName holds the ad's link.
 */
public class ListItem {
	private String url;
	private String headline;
	private String reporterName;
	private String ratingUrl;
	private String date;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getHeadline() {
		return headline;
	}

	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public String getReporterName() {
		return reporterName;
	}

	public void setReporterName(String reporterName) {
		this.reporterName = reporterName;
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
