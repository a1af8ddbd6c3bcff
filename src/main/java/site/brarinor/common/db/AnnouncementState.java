/*
 * Lists announcement states: pending release, released, revoked and voided.
 */
package site.brarinor.common.db;

/**
 * @Description 公告状态
 */
public enum AnnouncementState {
    待发布,
    已发布,
    已撤销,
    已作废
}
