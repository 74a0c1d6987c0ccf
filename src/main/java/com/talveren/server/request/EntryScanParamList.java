/*
 * Groups a list of bar codes with an entry id, an entry detail id and a quantity, all as plain
 * mutable fields set by setters or the four-argument constructor.
 */
package com.talveren.server.request;

import java.util.List;

public class EntryScanParamList {
	/**
	 * Stored as passed and may be null; nothing ties the number of codes to entryQuantity.
	 */
	private List<String> barCodes;
	private String entryDetailId;
	private String entryId;
	/**
	 * Quantity is text, so numeric use needs parsing, and any value is accepted, including an
	 * empty string.
	 */
	private String entryQuantity;

	public List<String> getBarCodes() {
		return barCodes;
	}

	public void setBarCodes(List<String> barCodes) {
		this.barCodes = barCodes;
	}

	public String getEntryDetailId() {
		return entryDetailId;
	}

	public void setEntryDetailId(String entryDetailId) {
		this.entryDetailId = entryDetailId;
	}

	public String getEntryId() {
		return entryId;
	}

	public void setEntryId(String entryId) {
		this.entryId = entryId;
	}

	public String getEntryQuantity() {
		return entryQuantity;
	}

	public void setEntryQuantity(String entryQuantity) {
		this.entryQuantity = entryQuantity;
	}

	public EntryScanParamList() {
		super();
	}

	public EntryScanParamList(List<String> barCodes, String entryDetailId, String entryId, String entryQuantity) {
		super();
		this.barCodes = barCodes;
		this.entryDetailId = entryDetailId;
		this.entryId = entryId;
		this.entryQuantity = entryQuantity;
	}

}
