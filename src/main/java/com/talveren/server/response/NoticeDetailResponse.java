/*
 * Wraps a single mall notice object as the only content of a notice detail response.
 */
package com.talveren.server.response;

public class NoticeDetailResponse {
	private MallNoticeDTO mallNoticeDTO;

	public void setMallNoticeDTO(MallNoticeDTO mallNoticeDTO) {
		this.mallNoticeDTO = mallNoticeDTO;
	}

	public MallNoticeDTO getMallNoticeDTO() {
		return this.mallNoticeDTO;
	}

}
