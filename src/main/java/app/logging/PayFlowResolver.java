/*
 * Turns a recorded list of event point names into a numbered pay flow label by comparing the whole
 * sequence against a fixed catalogue of sequences. The single static method joins the incoming
 * list once with a comma through StringUtils.joinList. It then builds each candidate pattern the
 * same way and compares the two strings with String.equals, in source order. The label of the
 * first equal pattern is returned, and nothing is kept between calls. Most patterns come in runs
 * that share their opening points and differ only in the later branches, such as confirm, cancel,
 * retry, error dialog or advert.
 */
package app.logging;

import java.util.Arrays;
import java.util.List;

import app.util.StringUtils;

/**
 * Has no fields and only one static method, so calls share no state held by this class and no
 * instance is needed.
 */
public class PayFlowResolver {
    // Maps the exact sequence of recorded event points to a pay flow id; returns "" when no sequence matches.
    public static String resolveFlow(List<String> points) {
        // The input is joined once and reused for every comparison below. Equal lists give equal
        // text because both sides go through the same joinList call with the same comma separator.
        // Changing the separator here without changing it in every pattern block would stop those
        // patterns from matching.
        String joined = StringUtils.joinList(points, ",");
        // Flow 1 is the shortest operator path: the order is set and the operator pay page is
        // confirmed, with nothing after. The local partern is reassigned by every later block, so
        // each block must build its own pattern before it compares.
        String partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_sure"), ",");
        // equals compares the whole joined text, so the count and the order of points both matter.
        // For example, the same four points with operator_order_set placed first give different
        // text, fail here and fall through to the later checks.
        if (joined.equals(partern)) {
            // Returning at the first equal pattern means the later patterns are never built for
            // this call. It also means that where two patterns are equal, the earlier one decides
            // the label.
            return "pay_flow_1";
        }

        // Flow 2 cancels the operator payment and then sets the order again. It ends on the second
        // showing of the operator pay page, with no confirm after it.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_cancel",
                "operator_order_set",
                "show_operator_pay_page"), ",");
        // Worked example: a six-point list that shares flow 1's first three points but has
        // operator_pay_cancel fourth fails flow 1 at the fourth point. It then equals this pattern
        // and returns pay_flow_2.
        if (joined.equals(partern)) {
            return "pay_flow_2";
        }

        // Flow 3 is flow 2 with show_retry_dialog and retry_click inserted between the second
        // order set and the operator pay page.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_cancel",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page"), ",");
        // Flow 2's six points are a prefix of this eight-point pattern. A list with the retry
        // points therefore fails the flow 2 comparison and is caught here.
        if (joined.equals(partern)) {
            return "pay_flow_3";
        }

        // Flow 4 takes the retry dialog straight after the first order set, with no earlier cancel
        // and no second order set.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page"), ",");
        // This equals a five-point list ending on show_operator_pay_page, which means no confirm
        // or cancel has been recorded after the retry.
        if (joined.equals(partern)) {
            return "pay_flow_4";
        }


        // Flows 5 to 9 leave the operator path for the select page after the order is set. They
        // differ only in which select changes come between show_select_page and select_open, and
        // each ends on show_pay_page.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_select_page",
                "select_open",
                "show_pay_page"), ",");
        // Flow 5 is the variant with no change at all: the select page is opened directly.
        if (joined.equals(partern)) {
            return "pay_flow_5";
        }


        // Flow 6 records a pay type change only.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_select_page",
                "select_change_pay_type",
                "select_open",
                "show_pay_page"), ",");
        // Worked example: the list show_operator_order_page, operator_order_set, show_select_page,
        // select_change_pay_type, select_open, show_pay_page has six points with the change
        // fourth, so it fails flow 5 (five points) and matches here.
        if (joined.equals(partern)) {
            return "pay_flow_6";
        }


        // Flow 7 records a selection change only, not a pay type change.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_select_page",
                "select_change",
                "select_open",
                "show_pay_page"), ",");
        // Flows 6 and 7 have the same length and differ only in the fourth point, so a list
        // matches at most one of them.
        if (joined.equals(partern)) {
            return "pay_flow_7";
        }


        // Flow 8 records both changes, with select_change before select_change_pay_type.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_select_page",
                "select_change",
                "select_change_pay_type",
                "select_open",
                "show_pay_page"), ",");
        // Flow 8 and flow 9 contain the same seven points. Only their order separates them, and
        // the order-sensitive comparison is what tells them apart.
        if (joined.equals(partern)) {
            return "pay_flow_8";
        }


        // Flow 9 records both changes in the reverse order, with the pay type first.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_select_page",
                "select_change_pay_type",
                "select_change",
                "select_open",
                "show_pay_page"), ",");
        // After this check, no remaining pattern begins with the operator order page followed by
        // the select page.
        if (joined.equals(partern)) {
            return "pay_flow_9";
        }

        // Flow 10 is the shortest pay-page confirm, with no earlier points.
        partern = StringUtils.joinList(Arrays.asList(
                "show_pay_page",
                "pay_sure"), ",");
        // Flow 10 needs exactly two points. A list with anything before show_pay_page, such as the
        // operator order points, fails here and is compared against the longer patterns that
        // follow.
        if (joined.equals(partern)) {
            return "pay_flow_10";
        }

        // Flows 11 to 15 repeat the five select variants of flows 5 to 9 without the two leading
        // operator order points. A list that starts at show_select_page therefore lands here and
        // not in flows 5 to 9.
        partern = StringUtils.joinList(Arrays.asList(
                "show_select_page",
                "select_open",
                "show_pay_page"), ",");
        // Worked example: show_select_page, select_open, show_pay_page is flow 5's list minus its
        // first two points. It fails flow 5 and equals this pattern, giving pay_flow_11.
        if (joined.equals(partern)) {
            return "pay_flow_11";
        }

        // Flow 12 mirrors flow 6 and records a pay type change only.
        partern = StringUtils.joinList(Arrays.asList(
                "show_select_page",
                "select_change_pay_type",
                "select_open",
                "show_pay_page"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_12";
        }

        // Flow 13 mirrors flow 7 and records a selection change only.
        partern = StringUtils.joinList(Arrays.asList(
                "show_select_page",
                "select_change",
                "select_open",
                "show_pay_page"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_13";
        }

        // Flow 14 mirrors flow 8, with select_change first.
        partern = StringUtils.joinList(Arrays.asList(
                "show_select_page",
                "select_change",
                "select_change_pay_type",
                "select_open",
                "show_pay_page"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_14";
        }

        // Flow 15 mirrors flow 9, with select_change_pay_type first. As with flows 8 and 9, only
        // the order separates it from flow 14.
        partern = StringUtils.joinList(Arrays.asList(
                "show_select_page",
                "select_change_pay_type",
                "select_change",
                "select_open",
                "show_pay_page"), ",");
        // Flows 11 to 15 use labels 6 higher than their counterparts in flows 5 to 9.
        if (joined.equals(partern)) {
            return "pay_flow_15";
        }

        // Flows 16 to 20 are the same five select variants, opened by pay_cancel where flows 11 to
        // 15 have show_select_page. Labels are 5 higher than in flows 11 to 15.
        partern = StringUtils.joinList(Arrays.asList(
                "pay_cancel",
                "select_open",
                "show_pay_page"), ",");
        // A list that begins with pay_cancel cannot equal any earlier pattern, because none of
        // them starts with that point.
        if (joined.equals(partern)) {
            return "pay_flow_16";
        }

        // Flow 17 is the pay-type-only variant after a cancel.
        partern = StringUtils.joinList(Arrays.asList(
                "pay_cancel",
                "select_change_pay_type",
                "select_open",
                "show_pay_page"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_17";
        }
        // Flow 18 is the selection-only variant after a cancel.
        partern = StringUtils.joinList(Arrays.asList(
                "pay_cancel",
                "select_change",
                "select_open",
                "show_pay_page"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_18";
        }
        // Flow 19 has both changes, selection first.
        partern = StringUtils.joinList(Arrays.asList(
                "pay_cancel",
                "select_change",
                "select_change_pay_type",
                "select_open",
                "show_pay_page"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_19";
        }
        // Flow 20 has both changes, pay type first, and is separated from flow 19 only by order.
        partern = StringUtils.joinList(Arrays.asList(
                "pay_cancel",
                "select_change_pay_type",
                "select_change",
                "select_open",
                "show_pay_page"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_20";
        }
        // Flows 21 to 23 go through the welfare page and its confirm. They differ only in what
        // comes before it: nothing, pay_cancel, or close_select_page.
        partern = StringUtils.joinList(Arrays.asList(
                "show_welfare_page",
                "welfare_sure",
                "show_pay_page"), ",");
        // This needs the welfare page to be the first point. A list with a leading pay_cancel
        // fails here and equals flow 22's pattern instead.
        if (joined.equals(partern)) {
            return "pay_flow_21";
        }
        // Flow 22 is flow 21 with pay_cancel in front.
        partern = StringUtils.joinList(Arrays.asList(
                "pay_cancel",
                "show_welfare_page",
                "welfare_sure",
                "show_pay_page"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_22";
        }
        // Flow 23 is flow 21 with close_select_page in front.
        partern = StringUtils.joinList(Arrays.asList(
                "close_select_page",
                "show_welfare_page",
                "welfare_sure",
                "show_pay_page"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_23";
        }
        // Flow 24 skips the operator pay page and goes straight from the order set to the general
        // pay page and a confirm.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_pay_page",
                "pay_sure"), ",");
        // The list here is four points long, like flow 1's. It differs from flow 1 in its last two
        // points, so no list can equal both.
        if (joined.equals(partern)) {
            return "pay_flow_24";
        }
        // Flow 25 is flow 1 followed by operator_pay_success.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_sure",
                "operator_pay_success"), ",");
        // Flow 1 is checked first but needs an exact match. A five-point list ending in the
        // success point passes flow 1 without matching and is caught here, so placing flow 1
        // earlier does not hide this one.
        if (joined.equals(partern)) {
            return "pay_flow_25";
        }
        // Flows 26 to 35 follow a confirmed operator payment through ten tails. Flows 26 to 28
        // confirm an error dialog and reach the pay page. Flows 29 and 30 close the error dialog
        // and reach the advert. Flows 31 to 33 reach the pay page directly, and flows 34 and 35
        // reach the advert directly.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_sure",
                "show_error_dialog",
                "error_sure",
                "show_pay_page",
                "pay_sure"), ",");
        // Each tail that reaches the pay page ends in pay_sure or in pay_cancel. A pay_cancel is
        // then followed by show_adv_page and either click_see_adv or close_adv_dialog, and that
        // two-way advert ending gives the pairs that follow.
        if (joined.equals(partern)) {
            return "pay_flow_26";
        }
        // Flow 27 is flow 26 with the payment cancelled and the advert clicked.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_sure",
                "show_error_dialog",
                "error_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_27";
        }
        // Flow 28 differs from flow 27 only in its last point: the advert is closed instead of
        // clicked.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_sure",
                "show_error_dialog",
                "error_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_28";
        }
        // Flows 29 and 30 close the error dialog instead of confirming it. They go to the advert
        // without any pay page, so they are two points shorter than flows 27 and 28.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_sure",
                "show_error_dialog",
                "close_error_dialog",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_29";
        }
        // Flow 30 is flow 29 with the advert closed.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_sure",
                "show_error_dialog",
                "close_error_dialog",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_30";
        }
        // Flows 31 to 33 have no error dialog: the pay page follows the operator confirm directly.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_sure",
                "show_pay_page",
                "pay_sure"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_31";
        }
        // Flow 32 cancels that pay page and clicks the advert.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_32";
        }
        // Flow 33 cancels that pay page and closes the advert.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_33";
        }
        // Flows 34 and 35 go from the operator confirm straight to the advert.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_sure",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_34";
        }
        // Flow 35 is flow 34 with the advert closed.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_sure",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_35";
        }
        // Flows 36 to 45 repeat the ten tails of flows 26 to 35 in the same order, with
        // operator_pay_cancel in place of operator_pay_sure. Each label is therefore 10 higher
        // than its counterpart.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_cancel",
                "show_error_dialog",
                "error_sure",
                "show_pay_page",
                "pay_sure"), ",");
        // Worked example: flow 26's eight-point list with the fourth point changed to
        // operator_pay_cancel fails flows 26 to 35 at that point. It equals this pattern and
        // returns pay_flow_36.
        if (joined.equals(partern)) {
            return "pay_flow_36";
        }
        // Counterpart of flow 27: cancel on the pay page, then the advert is clicked.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_cancel",
                "show_error_dialog",
                "error_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_37";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_cancel",
                "show_error_dialog",
                "error_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_38";
        }
        // Counterpart of flow 29: the error dialog is closed, then the advert is clicked.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_cancel",
                "show_error_dialog",
                "close_error_dialog",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_39";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_cancel",
                "show_error_dialog",
                "close_error_dialog",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_40";
        }
        // Counterpart of flow 31: the pay page follows directly and is confirmed.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_cancel",
                "show_pay_page",
                "pay_sure"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_41";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_cancel",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_42";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_cancel",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_43";
        }
        // Counterpart of flow 34: the advert follows directly and is clicked.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_44";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_operator_pay_page",
                "operator_pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_45";
        }
        // Flows 46 to 56 put show_retry_dialog and retry_click between the order set and the
        // operator pay page, then confirm. Flow 46 ends in success, like flow 25. Flows 47 to 56
        // use the ten tails of flows 26 to 35, with labels 21 higher.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page",
                "operator_pay_sure",
                "operator_pay_success"), ",");
        // This equals flow 25's list only if it also has the two retry points. Without them the
        // list already returned pay_flow_25, so the retry points are what separate the two labels.
        if (joined.equals(partern)) {
            return "pay_flow_46";
        }
        // Counterpart of flow 26 on the retry path: error dialog confirmed, then pay page
        // confirmed.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page",
                "operator_pay_sure",
                "show_error_dialog",
                "error_sure",
                "show_pay_page",
                "pay_sure"), ",");
        // At ten points this is two longer than flow 26, and the two extra points are the retry
        // ones.
        if (joined.equals(partern)) {
            return "pay_flow_47";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page",
                "operator_pay_sure",
                "show_error_dialog",
                "error_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_48";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page",
                "operator_pay_sure",
                "show_error_dialog",
                "error_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_49";
        }
        // Counterpart of flow 29 on the retry path: error dialog closed, then the advert is
        // clicked.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page",
                "operator_pay_sure",
                "show_error_dialog",
                "close_error_dialog",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_50";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page",
                "operator_pay_sure",
                "show_error_dialog",
                "close_error_dialog",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_51";
        }
        // Counterpart of flow 31 on the retry path: the pay page follows directly and is
        // confirmed.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page",
                "operator_pay_sure",
                "show_pay_page",
                "pay_sure"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_52";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page",
                "operator_pay_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_53";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page",
                "operator_pay_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_54";
        }
        // Counterpart of flow 34 on the retry path: the advert follows directly and is clicked.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page",
                "operator_pay_sure",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_55";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page",
                "operator_pay_sure",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_56";
        }
        // Flows 57 to 66 are the retry path with operator_pay_cancel. They carry the same ten
        // tails as flows 36 to 45, with labels 21 higher than those.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page",
                "operator_pay_cancel",
                "show_error_dialog",
                "error_sure",
                "show_pay_page",
                "pay_sure"), ",");
        // Worked example: flow 47's list with operator_pay_sure replaced by operator_pay_cancel
        // fails every earlier pattern and returns pay_flow_57.
        if (joined.equals(partern)) {
            return "pay_flow_57";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page",
                "operator_pay_cancel",
                "show_error_dialog",
                "error_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_58";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page",
                "operator_pay_cancel",
                "show_error_dialog",
                "error_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_59";
        }
        // Counterpart of flow 39 on the retry path: error dialog closed, advert clicked.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page",
                "operator_pay_cancel",
                "show_error_dialog",
                "close_error_dialog",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_60";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page",
                "operator_pay_cancel",
                "show_error_dialog",
                "close_error_dialog",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_61";
        }
        // Counterpart of flow 41 on the retry path: the pay page follows directly and is
        // confirmed.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page",
                "operator_pay_cancel",
                "show_pay_page",
                "pay_sure"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_62";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page",
                "operator_pay_cancel",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_63";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page",
                "operator_pay_cancel",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_64";
        }
        // Counterpart of flow 44 on the retry path: the advert follows directly and is clicked.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page",
                "operator_pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_65";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "retry_click",
                "show_operator_pay_page",
                "operator_pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_66";
        }
        // Flows 67 to 76 close the retry dialog instead of clicking retry. No operator pay page
        // appears after that, and the same ten tails follow directly after close_retry_dialog.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "close_retry_dialog",
                "show_error_dialog",
                "error_sure",
                "show_pay_page",
                "pay_sure"), ",");
        // The list is eight points long, the same as flow 26, but its third and fourth points are
        // the retry dialog ones. So it cannot equal flow 26 or flow 36.
        if (joined.equals(partern)) {
            return "pay_flow_67";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "close_retry_dialog",
                "show_error_dialog",
                "error_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_68";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "close_retry_dialog",
                "show_error_dialog",
                "error_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_69";
        }
        // Counterpart of flow 29's tail after the retry dialog is closed: error dialog closed,
        // advert clicked.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "close_retry_dialog",
                "show_error_dialog",
                "close_error_dialog",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_70";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "close_retry_dialog",
                "show_error_dialog",
                "close_error_dialog",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_71";
        }
        // Counterpart of flow 31's tail after the retry dialog is closed: the pay page is
        // confirmed.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "close_retry_dialog",
                "show_pay_page",
                "pay_sure"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_72";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "close_retry_dialog",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_73";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "close_retry_dialog",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_74";
        }
        // Counterpart of flow 34's tail after the retry dialog is closed: the advert is clicked.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "close_retry_dialog",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_75";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_retry_dialog",
                "close_retry_dialog",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_76";
        }
        // Flows 77 to 86 close the operator order page without setting an order. The close is
        // followed by the advert (77, 78), a rec dialog that is confirmed (79 to 81) or closed
        // (82, 83), or the pay page (84 to 86).
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "close_operator_order_page",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_77";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "close_operator_order_page",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_78";
        }
        // Flow 79 confirms the rec dialog and then confirms the pay page.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "close_operator_order_page",
                "show_rec_dialog",
                "rec_sure",
                "show_pay_page",
                "pay_sure"), ",");
        // This pattern shares no second point with any earlier one except flows 77 and 78. It
        // differs from those at the third point, show_rec_dialog against show_adv_page.
        if (joined.equals(partern)) {
            return "pay_flow_79";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "close_operator_order_page",
                "show_rec_dialog",
                "rec_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_80";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "close_operator_order_page",
                "show_rec_dialog",
                "rec_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_81";
        }
        // Flows 82 and 83 close the rec dialog and go to the advert, with no pay page.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "close_operator_order_page",
                "show_rec_dialog",
                "close_rec_dialog",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_82";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "close_operator_order_page",
                "show_rec_dialog",
                "close_rec_dialog",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_83";
        }
        // Flows 84 to 86 reach the pay page right after the order page is closed.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "close_operator_order_page",
                "show_pay_page",
                "pay_sure"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_84";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "close_operator_order_page",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_85";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "close_operator_order_page",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_86";
        }
        // Flows 87 to 101 start at the main dialog. Confirming it (87 to 94) leads to the pay
        // page. Closing it (95 to 101) leads to the rec dialog or the advert.
        partern = StringUtils.joinList(Arrays.asList(
                "show_main_dialog",
                "main_sure",
                "show_pay_page",
                "pay_sure"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_87";
        }
        // Flow 88 cancels the first pay page, confirms the rec dialog and confirms a second pay
        // page. So show_pay_page appears twice in one pattern.
        partern = StringUtils.joinList(Arrays.asList(
                "show_main_dialog",
                "main_sure",
                "show_pay_page",
                "pay_cancel",
                "show_rec_dialog",
                "rec_sure",
                "show_pay_page",
                "pay_sure"), ",");
        // Repeated points are compared by position like any others. Worked example: flow 87's four
        // points followed by pay_cancel still fail flow 87, because the text is longer, and must
        // match one of flows 88 to 94.
        if (joined.equals(partern)) {
            return "pay_flow_88";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_main_dialog",
                "main_sure",
                "show_pay_page",
                "pay_cancel",
                "show_rec_dialog",
                "rec_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_89";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_main_dialog",
                "main_sure",
                "show_pay_page",
                "pay_cancel",
                "show_rec_dialog",
                "rec_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_90";
        }
        // Flows 91 and 92 close the rec dialog after the cancel and go to the advert.
        partern = StringUtils.joinList(Arrays.asList(
                "show_main_dialog",
                "main_sure",
                "show_pay_page",
                "pay_cancel",
                "show_rec_dialog",
                "close_rec_dialog",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_91";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_main_dialog",
                "main_sure",
                "show_pay_page",
                "pay_cancel",
                "show_rec_dialog",
                "close_rec_dialog",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_92";
        }
        // Flows 93 and 94 skip the rec dialog: after the cancel they go straight to the advert.
        partern = StringUtils.joinList(Arrays.asList(
                "show_main_dialog",
                "main_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_93";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_main_dialog",
                "main_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_94";
        }
        // Flows 95 to 99 close the main dialog and continue through the rec dialog, which is
        // either confirmed or closed.
        partern = StringUtils.joinList(Arrays.asList(
                "show_main_dialog",
                "close_main_dialog",
                "show_rec_dialog",
                "rec_sure",
                "show_pay_page",
                "pay_sure"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_95";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_main_dialog",
                "close_main_dialog",
                "show_rec_dialog",
                "rec_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_96";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_main_dialog",
                "close_main_dialog",
                "show_rec_dialog",
                "rec_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_97";
        }
        // Flows 98 and 99 close both dialogs and end at the advert.
        partern = StringUtils.joinList(Arrays.asList(
                "show_main_dialog",
                "close_main_dialog",
                "show_rec_dialog",
                "close_rec_dialog",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_98";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_main_dialog",
                "close_main_dialog",
                "show_rec_dialog",
                "close_rec_dialog",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_99";
        }
        // Flows 100 and 101 close the main dialog and go straight to the advert.
        partern = StringUtils.joinList(Arrays.asList(
                "show_main_dialog",
                "close_main_dialog",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_100";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_main_dialog",
                "close_main_dialog",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_101";
        }
        // Flows 102 and 103 are the advert alone: shown, then clicked or closed.
        partern = StringUtils.joinList(Arrays.asList(
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_102";
        }
        // This differs from flow 102 only in its second point.
        partern = StringUtils.joinList(Arrays.asList(
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_103";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_pay_page",
                "pay_sure"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_104";
        }
        // Flows 105 to 109 start at the pay page and cancel it. A second pay page can then be
        // confirmed (105), cancelled again before the advert (106, 107), or the advert can follow
        // the first cancel (108, 109).
        partern = StringUtils.joinList(Arrays.asList(
                "show_pay_page",
                "pay_cancel",
                "show_pay_page",
                "pay_sure"), ",");
        // Worked example: show_pay_page, pay_cancel, show_pay_page, pay_sure has four points. It
        // fails flow 10, which has two, and equals this pattern, giving pay_flow_105.
        if (joined.equals(partern)) {
            return "pay_flow_105";
        }
        // Flows 106 and 107 record two cancels before the advert is clicked or closed.
        partern = StringUtils.joinList(Arrays.asList(
                "show_pay_page",
                "pay_cancel",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_106";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_pay_page",
                "pay_cancel",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_107";
        }
        // Flows 108 and 109 record one cancel before the advert.
        partern = StringUtils.joinList(Arrays.asList(
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_108";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_109";
        }
        // Flows 110 to 114 follow the order set straight into an error dialog, with no operator
        // pay page or retry dialog. They carry the five error-dialog tails seen in flows 26 to 30.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_error_dialog",
                "error_sure",
                "show_pay_page",
                "pay_sure"), ",");
        // Worked example: this six-point list is flow 26 minus show_operator_pay_page and
        // operator_pay_sure. Flow 26 does not match it, and this pattern returns pay_flow_110.
        if (joined.equals(partern)) {
            return "pay_flow_110";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_error_dialog",
                "error_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_111";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_error_dialog",
                "error_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_112";
        }
        // Flows 113 and 114 close the error dialog and go to the advert.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_error_dialog",
                "close_error_dialog",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_113";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_error_dialog",
                "close_error_dialog",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_114";
        }
        // Flows 115 to 129 are flows 87 to 101 with show_operator_order_page and
        // operator_order_set in front. Labels are 28 higher than their counterparts.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_main_dialog",
                "main_sure",
                "show_pay_page",
                "pay_sure"), ",");
        // A list that starts at show_main_dialog fails here because of the two extra leading
        // points; such a list was already handled by flows 87 to 101.
        if (joined.equals(partern)) {
            return "pay_flow_115";
        }
        // Counterpart of flow 88: first pay page cancelled, rec dialog confirmed, second pay page
        // confirmed.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_main_dialog",
                "main_sure",
                "show_pay_page",
                "pay_cancel",
                "show_rec_dialog",
                "rec_sure",
                "show_pay_page",
                "pay_sure"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_116";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_main_dialog",
                "main_sure",
                "show_pay_page",
                "pay_cancel",
                "show_rec_dialog",
                "rec_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_117";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_main_dialog",
                "main_sure",
                "show_pay_page",
                "pay_cancel",
                "show_rec_dialog",
                "rec_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_118";
        }
        // Counterpart of flow 91: rec dialog closed after the cancel, advert clicked.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_main_dialog",
                "main_sure",
                "show_pay_page",
                "pay_cancel",
                "show_rec_dialog",
                "close_rec_dialog",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_119";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_main_dialog",
                "main_sure",
                "show_pay_page",
                "pay_cancel",
                "show_rec_dialog",
                "close_rec_dialog",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_120";
        }
        // Counterpart of flow 93: advert straight after the cancel, clicked.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_main_dialog",
                "main_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_121";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_main_dialog",
                "main_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_122";
        }
        // Counterpart of flow 95: main dialog closed, rec dialog confirmed, pay page confirmed.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_main_dialog",
                "close_main_dialog",
                "show_rec_dialog",
                "rec_sure",
                "show_pay_page",
                "pay_sure"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_123";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_main_dialog",
                "close_main_dialog",
                "show_rec_dialog",
                "rec_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_124";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_main_dialog",
                "close_main_dialog",
                "show_rec_dialog",
                "rec_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_125";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_main_dialog",
                "close_main_dialog",
                "show_rec_dialog",
                "close_rec_dialog",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_126";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_main_dialog",
                "close_main_dialog",
                "show_rec_dialog",
                "close_rec_dialog",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_127";
        }
        // Counterpart of flow 100: main dialog closed, advert clicked.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_main_dialog",
                "close_main_dialog",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_128";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_main_dialog",
                "close_main_dialog",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_129";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_pay_page",
                "pay_sure"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_130";
        }
        // Flows 131 to 135 are flows 105 to 109 with the two operator order points in front, with
        // labels 26 higher.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_pay_page",
                "pay_cancel",
                "show_pay_page",
                "pay_sure"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_131";
        }
        // Flows 132 and 133 record two pay page cancels before the advert.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_pay_page",
                "pay_cancel",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_132";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_pay_page",
                "pay_cancel",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_133";
        }
        // Flows 134 and 135 record one pay page cancel before the advert.
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_134";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_operator_order_page",
                "operator_order_set",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_135";
        }
        // Flows 136 to 140 are flows 110 to 114 without the two leading operator order points, so
        // a list that starts at show_error_dialog lands here. Labels are 26 higher.
        partern = StringUtils.joinList(Arrays.asList(
                "show_error_dialog",
                "error_sure",
                "show_pay_page",
                "pay_sure"), ",");
        // Worked example: show_error_dialog, error_sure, show_pay_page, pay_sure has four points.
        // Flow 110 has six, so it does not match that, and it returns pay_flow_136.
        if (joined.equals(partern)) {
            return "pay_flow_136";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_error_dialog",
                "error_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_137";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_error_dialog",
                "error_sure",
                "show_pay_page",
                "pay_cancel",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_138";
        }
        // Flows 139 and 140 close the error dialog and end at the advert, clicked or closed. This
        // is the last pattern group before the no-match return.
        partern = StringUtils.joinList(Arrays.asList(
                "show_error_dialog",
                "close_error_dialog",
                "show_adv_page",
                "click_see_adv"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_139";
        }
        partern = StringUtils.joinList(Arrays.asList(
                "show_error_dialog",
                "close_error_dialog",
                "show_adv_page",
                "close_adv_dialog"), ",");
        if (joined.equals(partern)) {
            return "pay_flow_140";
        }

        // Reached only when no pattern equals the joined input. That happens, for example, with an
        // unlisted point name, a point out of order, or an extra point at the end of an otherwise
        // listed sequence.
        return "";
    }
}
