/*
 * Builds the data binding object for an inflated layout, given an internal layout number from 201
 * to 250 and the layout's root view. Each number has one expected root tag string, and that is
 * checked first. If the tag does not match, the method throws IllegalArgumentException. If it
 * matches, ViewDataBinding.mapBindings gathers child views into an array by index, and each slot
 * is cast to its widget type and passed to the constructor of that layout's binding class. The new
 * binding then gets a -1L field write, has chosen view tags cleared, has its root tag set and has
 * invalidateAll called before it is returned. A number outside the range gives null.
 */
package com.dordarix.dordarix;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.internal.An0;
import com.google.internal.Cn0;
import com.google.internal.Co0;
import com.google.internal.Dm0;
import com.google.internal.En0;
import com.google.internal.Fm0;
import com.google.internal.Fo0;
import com.google.internal.Gn0;
import com.google.internal.Hm0;
import com.google.internal.Ho0;
import com.google.internal.In0;
import com.google.internal.Jo0;
import com.google.internal.Km0;
import com.google.internal.Kn0;
import com.google.internal.Lo0;
import com.google.internal.Mn0;
import com.google.internal.Nm0;
import com.google.internal.No0;
import com.google.internal.On0;
import com.google.internal.Oo0;
import com.google.internal.Qm0;
import com.google.internal.Qn0;
import com.google.internal.Qo0;
import com.google.internal.Sm0;
import com.google.internal.Sn0;
import com.google.internal.So0;
import com.google.internal.Um0;
import com.google.internal.Un0;
import com.google.internal.Uo0;
import com.google.internal.Wm0;
import com.google.internal.Wn0;
import com.google.internal.Wo0;
import com.google.internal.Ym0;
import com.google.internal.Yn0;
import com.google.internal.Yo0;
import com.google.internal.an0;
import com.google.internal.ao0;
import com.google.internal.cn0;
import com.google.internal.co0;
import com.google.internal.en0;
import com.google.internal.eo0;
import com.google.internal.go0;
import com.google.internal.hn0;
import com.google.internal.io0;
import com.google.internal.jn0;
import com.google.internal.mn0;
import com.google.internal.po0;
import com.google.internal.qn0;
import com.google.internal.tn0;
import com.google.internal.yA;
import com.google.internal.yn0;
import com.dordarix.dordarix.features.payment.readyToPayment.play.common.views.CouponBtn;
import com.dordarix.dordarix.features.payment.readyToPayment.play.common.views.CouponSpace;
import com.dordarix.dordarix.features.payment.readyToPayment.play.common.views.EditAndRightBtnSpace;

/**
 * Subclass of the data binding library's DataBinderMapper. The method shown handles one block of
 * fifty layout numbers. It is private, so only code inside this class can call it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 201 to 250 once the root view's tag matches the layout.
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case ends in a return or a throw, so no case falls through into the next. A number
    // with no case leaves the switch and reaches the return null at the end.
    switch(internalId) {
        case 201: {
          // The string literal sits on the left of equals, so a null tag gives false and leads to
          // the IllegalArgumentException below rather than a NullPointerException. The match is
          // exact: a tag with a different layout name or a different numeric suffix is rejected.
          if ("layout/layout_child_header_0".equals(tag)) {
            Object viewsWithIds = Dm0.h;
            // mapBindings returns an array of length 4, indices 0 to 3. It is filled from views
            // that carry a binding index tag and from the ids listed in Dm0.h. The first null
            // argument means no included layouts are mapped. A slot with no matching view stays
            // null, and casting null succeeds, so a missing view only shows up when the binding
            // later uses it.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, Dm0.h);
            // Each cast checks the runtime type. If the view at an index is not the named widget,
            // ClassCastException is thrown before any binding object exists, and the caller gets
            // no partial result.
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt3 = (TextView) bindings[3];
            TextView textAt1 = (TextView) bindings[1];
            ConstraintLayout constraintAt0 = (ConstraintLayout) bindings[0];
            // Dm0 takes the root view first and the component last, unlike most constructors in
            // this switch. Three arguments here are all TextView, so swapping textAt2, textAt3 and
            // textAt1 would still compile but would wire the wrong views. The order has to follow
            // each constructor exactly.
            Dm0 binding = new Dm0(view, textAt2, textAt3, textAt1, constraintAt0, component);
            // Every case writes the same -1L literal into one long field of the new binding, and
            // -1L has all 64 bits set. The field's name differs by class (g here, f, k, l, d, e,
            // c, h, i, m or x elsewhere), so a case copied for another layout must use that
            // class's own field.
            binding.g = -1L;
            // All tag clearing runs before setRootTag(view). This way, clearing the root's own
            // plain tag can never wipe out what setRootTag stores on that same view.
            binding.e.setTag(null);
            // setRootTag records the binding on the root view so that a later binding lookup from
            // that view finds this object. invalidateAll then asks for a full rebind, so the first
            // pass evaluates every bound expression instead of only the changed ones.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Reached when the tag is null or not exactly equal. The message is built by passing the
          // received tag and a fixed text naming the layout to yA.c. No views have been mapped and
          // no tags changed when this throw happens.
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_child_header is invalid. Received: "));
        }
        case 202: {
          if ("layout/layout_child_register_calendar_0".equals(tag)) {
            // For this layout, the only steps in this method are the tag check and the constructor
            // call. None of the mapping, field write, tag clearing, setRootTag or invalidateAll
            // steps used in other cases run here for Fm0.
            return new Fm0(view, component);
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_child_register_calendar is invalid. Received: "));
        }
        case 203: {
          if ("layout/layout_child_register_date_0".equals(tag)) {
            // The id list argument is null, so only views carrying a binding index tag land in the
            // length-3 array. A view that is only identified by an id is not picked up, and its
            // slot stays null.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
            ConstraintLayout constraintAt1 = (ConstraintLayout) bindings[1];
            TextView textAt2 = (TextView) bindings[2];
            Hm0 binding = new Hm0(component, view, constraintAt1, textAt2);
            binding.g = -1L;
            // Three tags are cleared in this case: b and c on the binding, and the root through
            // bindings[0]. The root cast to ConstraintLayout throws ClassCastException if the
            // layout's top view is any other type, even though setTag itself only needs a View.
            binding.b.setTag(null);
            binding.c.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_child_register_date is invalid. Received: "));
        }
        case 204: {
          if ("layout/layout_content_use_info_item_renewal_0".equals(tag)) {
            Object viewsWithIds = Km0.g;
            // Km0.g is the id list. With a count of 4, slots 1 to 3 are read as widgets and slot 0
            // is used only to clear the root's tag.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, Km0.g);
            ImageView imageAt1 = (ImageView) bindings[1];
            TextView textAt3 = (TextView) bindings[3];
            TextView textAt2 = (TextView) bindings[2];
            Km0 binding = new Km0(component, view, imageAt1, textAt3, textAt2);
            // Here the root's tag is cleared through slot 0 of the array rather than through a
            // field of the binding. Together with the tag check above, this requires slot 0 to
            // hold the root as a ConstraintLayout.
            binding.f = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_content_use_info_item_renewal is invalid. Received: "));
        }
        case 205: {
          if ("layout/layout_coupon_0".equals(tag)) {
            Object viewsWithIds = Nm0.l;
            // With a count of 11, the array spans indices 0 to 10, and index 10 is the highest one
            // read below. Reading bindings[11] would throw ArrayIndexOutOfBoundsException. If the
            // layout gains a slot, the count passed here must grow with it.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, Nm0.l);
            CardView cardAt0 = (CardView) bindings[0];
            ImageView imageAt3 = (ImageView) bindings[3];
            ConstraintLayout constraintAt2 = (ConstraintLayout) bindings[2];
            ImageView imageAt4 = (ImageView) bindings[4];
            TextView textAt8 = (TextView) bindings[8];
            ConstraintLayout constraintAt1 = (ConstraintLayout) bindings[1];
            TextView textAt10 = (TextView) bindings[10];
            TextView textAt6 = (TextView) bindings[6];
            TextView textAt9 = (TextView) bindings[9];
            TextView textAt5 = (TextView) bindings[5];
            LinearLayout linearAt7 = (LinearLayout) bindings[7];
            // Five TextView arguments (textAt8, textAt10, textAt6, textAt9, textAt5) go into Nm0
            // in a fixed order that differs from index order. The compiler cannot catch a swap
            // between them, so a wrong order only shows up as text appearing in the wrong place.
            Nm0 binding = new Nm0(component, view, cardAt0, imageAt3, imageAt4, textAt8, textAt10, textAt6, textAt9, textAt5);
            binding.k = -1L;
            binding.b.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_coupon is invalid. Received: "));
        }
        case 206: {
          if ("layout/layout_coupon_edit_space_0".equals(tag)) {
            Object viewsWithIds = Qm0.h;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, Qm0.h);
            // App-defined view classes are cast the same way as platform widgets. The layout must
            // place a CouponBtn at index 3, or ClassCastException is thrown before Qm0 is built.
            CouponBtn couponBtnAt3 = (CouponBtn) bindings[3];
            FrameLayout frameAt2 = (FrameLayout) bindings[2];
            EditText editAt1 = (EditText) bindings[1];
            ConstraintLayout constraintAt0 = (ConstraintLayout) bindings[0];
            // Qm0 receives the button, frame, edit field and root in that order. After
            // construction, only its e field has its tag cleared before the root tag is set.
            Qm0 binding = new Qm0(component, view, couponBtnAt3, frameAt2, editAt1, constraintAt0);
            binding.g = -1L;
            binding.e.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_coupon_edit_space is invalid. Received: "));
        }
        case 207: {
          if ("layout/layout_coupon_none_0".equals(tag)) {
            Object viewsWithIds = Sm0.g;
            // Count 6 means indices 0 to 5 for this layout, and Sm0.g supplies the ids of views
            // that have no binding tag.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, Sm0.g);
            CardView cardAt0 = (CardView) bindings[0];
            ImageView imageAt3 = (ImageView) bindings[3];
            ConstraintLayout constraintAt2 = (ConstraintLayout) bindings[2];
            ImageView imageAt4 = (ImageView) bindings[4];
            ConstraintLayout constraintAt1 = (ConstraintLayout) bindings[1];
            TextView textAt5 = (TextView) bindings[5];
            // Sm0 is given the card and two image views. Every cast line above still runs whether
            // or not its result is passed on, so a wrong type at any slot from 1 to 5 still ends
            // in ClassCastException.
            Sm0 binding = new Sm0(component, view, cardAt0, imageAt3, imageAt4);
            binding.f = -1L;
            binding.b.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_coupon_none is invalid. Received: "));
        }
        case 208: {
          if ("layout/layout_coupon_space_0".equals(tag)) {
            Object viewsWithIds = Um0.h;
            // This case has the same shape as 206 apart from slot 1: here a TextView sits at index
            // 1, where 206 expects an EditText.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, Um0.h);
            CouponBtn couponBtnAt3 = (CouponBtn) bindings[3];
            FrameLayout frameAt2 = (FrameLayout) bindings[2];
            ConstraintLayout constraintAt0 = (ConstraintLayout) bindings[0];
            TextView textAt1 = (TextView) bindings[1];
            Um0 binding = new Um0(component, view, couponBtnAt3, frameAt2, constraintAt0, textAt1);
            binding.g = -1L;
            binding.d.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_coupon_space is invalid. Received: "));
        }
        case 209: {
          if ("layout/layout_coupon_total_0".equals(tag)) {
            Object viewsWithIds = Wm0.d;
            // Wm0.d is the id list. The array of 7 must hold the app's CouponSpace at slot 3 and
            // EditAndRightBtnSpace at slot 4.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, Wm0.d);
            View viewAt6 = (View) bindings[6];
            EditAndRightBtnSpace editSpaceAt4 = (EditAndRightBtnSpace) bindings[4];
            CouponSpace couponSpaceAt3 = (CouponSpace) bindings[3];
            ConstraintLayout constraintAt2 = (ConstraintLayout) bindings[2];
            TextView textAt1 = (TextView) bindings[1];
            TextView textAt5 = (TextView) bindings[5];
            // Wm0's constructor takes only the view at slot 6. The casts of slots 1 to 5 above
            // still check their types before this line runs.
            Wm0 binding = new Wm0(component, view, viewAt6);
            binding.c = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_coupon_total is invalid. Received: "));
        }
        case 210: {
          if ("layout/layout_curation_content_0".equals(tag)) {
            Object viewsWithIds = Ym0.m;
            // Count 12 gives indices 0 to 11, and the highest one read is bindings[11]. The
            // constructor receives nine of the mapped views in an order unlike their index order.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, Ym0.m);
            ImageView imageAt2 = (ImageView) bindings[2];
            TextView textAt4 = (TextView) bindings[4];
            TextView textAt10 = (TextView) bindings[10];
            TextView textAt11 = (TextView) bindings[11];
            CardView cardAt1 = (CardView) bindings[1];
            TextView textAt9 = (TextView) bindings[9];
            TextView textAt7 = (TextView) bindings[7];
            TextView textAt8 = (TextView) bindings[8];
            ConstraintLayout constraintAt5 = (ConstraintLayout) bindings[5];
            ImageView imageAt6 = (ImageView) bindings[6];
            ImageView imageAt3 = (ImageView) bindings[3];
            Ym0 binding = new Ym0(component, view, imageAt2, textAt4, textAt10, textAt11, textAt9, textAt7, textAt8, constraintAt5, imageAt3);
            binding.l = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_curation_content is invalid. Received: "));
        }
        case 211: {
          if ("layout/layout_curation_header_0".equals(tag)) {
            Object viewsWithIds = an0.j;
            // an0.j lists ids for a count of 8. Slots 1 to 7 are read as views, and slot 0 is used
            // to clear the root's tag.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, an0.j);
            ImageView imageAt7 = (ImageView) bindings[7];
            CardView cardAt6 = (CardView) bindings[6];
            TextView textAt4 = (TextView) bindings[4];
            View viewAt5 = (View) bindings[5];
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt1 = (TextView) bindings[1];
            TextView textAt3 = (TextView) bindings[3];
            an0 binding = new an0(component, view, imageAt7, textAt4, viewAt5, textAt2, textAt1, textAt3);
            binding.i = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_curation_header is invalid. Received: "));
        }
        case 212: {
          if ("layout/layout_custom_tool_tip_0".equals(tag)) {
            Object viewsWithIds = cn0.g;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, cn0.g);
            ImageView imageAt3 = (ImageView) bindings[3];
            FrameLayout frameAt2 = (FrameLayout) bindings[2];
            TextView textAt1 = (TextView) bindings[1];
            // cn0 takes the root view first and the component last, and it receives the frame from
            // slot 2 before the image from slot 3. This is the reverse of their index order, so
            // the argument order must follow the constructor, not the array.
            cn0 binding = new cn0(view, frameAt2, imageAt3, textAt1, component);
            binding.f = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // Two tags are cleared for cn0: the root through slot 0, cast as a LinearLayout rather
            // than a ConstraintLayout, and the binding's d field. Both come before setRootTag.
            binding.d.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_custom_tool_tip is invalid. Received: "));
        }
        case 213: {
          if ("layout/layout_dialog_notice_agree_0".equals(tag)) {
            Object viewsWithIds = en0.i;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, en0.i);
            CardView cardAt1 = (CardView) bindings[1];
            RelativeLayout relativeAt0 = (RelativeLayout) bindings[0];
            TextView textAt3 = (TextView) bindings[3];
            TextView textAt2 = (TextView) bindings[2];
            en0 binding = new en0(component, view, relativeAt0, textAt3, textAt2);
            binding.h = -1L;
            binding.b.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_dialog_notice_agree is invalid. Received: "));
        }
        case 214: {
          if ("layout/layout_discount_0".equals(tag)) {
            Object viewsWithIds = hn0.n;
            // Count 11 gives indices 0 to 10. Every slot from 1 to 10 is passed to hn0, so every
            // one of them must hold its named type.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, hn0.n);
            CheckBox checkBoxAt8 = (CheckBox) bindings[8];
            ConstraintLayout constraintAt7 = (ConstraintLayout) bindings[7];
            TextView textAt1 = (TextView) bindings[1];
            TextView textAt2 = (TextView) bindings[2];
            AppCompatEditText editAt4 = (AppCompatEditText) bindings[4];
            ConstraintLayout constraintAt9 = (ConstraintLayout) bindings[9];
            LinearLayout linearAt10 = (LinearLayout) bindings[10];
            TextView textAt5 = (TextView) bindings[5];
            TextView textAt3 = (TextView) bindings[3];
            ImageView imageAt6 = (ImageView) bindings[6];
            hn0 binding = new hn0(component, view, checkBoxAt8, constraintAt7, textAt1, textAt2, editAt4, constraintAt9, linearAt10, textAt5, textAt3, imageAt6);
            binding.m = -1L;
            // Six tags are cleared for hn0: d, e and f, then the root through slot 0 as a
            // LinearLayout, then i and j. The set is listed one by one, not as a range.
            binding.d.setTag(null);
            binding.e.setTag(null);
            binding.f.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            binding.i.setTag(null);
            binding.j.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_discount is invalid. Received: "));
        }
        case 215: {
          if ("layout/layout_excluded_0".equals(tag)) {
            // As in case 202, this layout's binding is built from the view and component alone,
            // with no mapping, field write or setRootTag call here.
            return new jn0(view, component);
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_excluded is invalid. Received: "));
        }
        case 216: {
          if ("layout/layout_home_rank_section_0".equals(tag)) {
            return new mn0(view, component);
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_home_rank_section is invalid. Received: "));
        }
        case 217: {
          if ("layout/layout_image_0".equals(tag)) {
            // With a count of 1, only slot 0 exists, so the array is indexed inline. No id list is
            // given, so the root must carry a binding index tag to be found, and it must be an
            // ImageView or the cast throws.
            ImageView imageAt0 = (ImageView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
            qn0 binding = new qn0(component, view, imageAt0);
            binding.d = -1L;
            binding.b.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_image is invalid. Received: "));
        }
        case 218: {
          if ("layout/layout_info_edit_layout_0".equals(tag)) {
            Object viewsWithIds = tn0.i;
            // tn0.i is the id list for a count of 6. The binding receives slots 1 to 5, and the
            // root at slot 0 is cleared as a LinearLayout further down.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, tn0.i);
            ImageView imageAt4 = (ImageView) bindings[4];
            LinearLayout linearAt5 = (LinearLayout) bindings[5];
            TextView textAt2 = (TextView) bindings[2];
            AppCompatEditText editAt1 = (AppCompatEditText) bindings[1];
            ConstraintLayout constraintAt3 = (ConstraintLayout) bindings[3];
            tn0 binding = new tn0(component, view, imageAt4, linearAt5, textAt2, editAt1, constraintAt3);
            binding.h = -1L;
            binding.d.setTag(null);
            binding.e.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_info_edit_layout is invalid. Received: "));
        }
        case 219: {
          if ("layout/layout_lab_0".equals(tag)) {
            Object viewsWithIds = yn0.f;
            // A count of 2 means only slots 0 and 1 exist: the root CardView and one ImageView.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, yn0.f);
            CardView cardAt0 = (CardView) bindings[0];
            ImageView imageAt1 = (ImageView) bindings[1];
            yn0 binding = new yn0(component, view, cardAt0, imageAt1);
            binding.e = -1L;
            binding.b.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_lab is invalid. Received: "));
        }
        case 220: {
          if ("layout/layout_location_category_0".equals(tag)) {
            Object viewsWithIds = An0.f;
            // Same shape as case 219, but the root is a FrameLayout and slot 1 is a TextView.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, An0.f);
            FrameLayout frameAt0 = (FrameLayout) bindings[0];
            TextView textAt1 = (TextView) bindings[1];
            An0 binding = new An0(component, view, frameAt0, textAt1);
            binding.e = -1L;
            binding.b.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_location_category is invalid. Received: "));
        }
        case 221: {
          if ("layout/layout_location_content_0".equals(tag)) {
            Object viewsWithIds = Cn0.l;
            // Cn0.l lists ids for a count of 11. Slots 9 and 10 are cast but are not among the
            // constructor's arguments, and the casts still check their types.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, Cn0.l);
            TextView textAt6 = (TextView) bindings[6];
            TextView textAt7 = (TextView) bindings[7];
            TextView textAt8 = (TextView) bindings[8];
            TextView textAt5 = (TextView) bindings[5];
            TextView textAt4 = (TextView) bindings[4];
            ImageView imageAt1 = (ImageView) bindings[1];
            CardView cardAt9 = (CardView) bindings[9];
            TextView textAt3 = (TextView) bindings[3];
            ImageView imageAt10 = (ImageView) bindings[10];
            ImageView imageAt2 = (ImageView) bindings[2];
            Cn0 binding = new Cn0(component, view, textAt6, textAt7, textAt8, textAt5, textAt4, imageAt1, textAt3, imageAt2);
            binding.k = -1L;
            // Eight binding fields, b through i, have their tags cleared, plus the root through
            // slot 0. All of this happens before setRootTag.
            binding.b.setTag(null);
            binding.c.setTag(null);
            binding.d.setTag(null);
            binding.e.setTag(null);
            binding.f.setTag(null);
            binding.g.setTag(null);
            binding.h.setTag(null);
            binding.i.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_location_content is invalid. Received: "));
        }
        case 222: {
          if ("layout/layout_location_item_0".equals(tag)) {
            Object viewsWithIds = En0.i;
            // En0 follows the view-first, component-last order, with the image before the text and
            // the root last.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, En0.i);
            ImageView imageAt1 = (ImageView) bindings[1];
            ConstraintLayout constraintAt0 = (ConstraintLayout) bindings[0];
            TextView textAt2 = (TextView) bindings[2];
            En0 binding = new En0(view, imageAt1, textAt2, constraintAt0, component);
            binding.h = -1L;
            binding.c.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_location_item is invalid. Received: "));
        }
        case 223: {
          if ("layout/layout_location_recently_0".equals(tag)) {
            // Only the tag check and the constructor run for Gn0 in this method.
            return new Gn0(view, component);
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_location_recently is invalid. Received: "));
        }
        case 224: {
          if ("layout/layout_location_search_0".equals(tag)) {
            Object viewsWithIds = In0.i;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, In0.i);
            View viewAt3 = (View) bindings[3];
            ImageView imageAt2 = (ImageView) bindings[2];
            ConstraintLayout constraintAt0 = (ConstraintLayout) bindings[0];
            TextView textAt1 = (TextView) bindings[1];
            In0 binding = new In0(component, view, viewAt3, imageAt2, constraintAt0, textAt1);
            binding.h = -1L;
            binding.d.setTag(null);
            binding.e.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_location_search is invalid. Received: "));
        }
        case 225: {
          if ("layout/layout_location_sub_item_0".equals(tag)) {
            Object viewsWithIds = Kn0.e;
            // Slot 1 must be a RecyclerView. Kn0 receives only that view, and the root's tag is
            // cleared through slot 0.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, Kn0.e);
            RecyclerView recyclerAt1 = (RecyclerView) bindings[1];
            Kn0 binding = new Kn0(component, view, recyclerAt1);
            binding.d = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_location_sub_item is invalid. Received: "));
        }
        case 226: {
          if ("layout/layout_login_input_0".equals(tag)) {
            Object viewsWithIds = Mn0.l;
            // Count 9 gives indices 0 to 8. The root at slot 0 is a LinearLayoutCompat, not a
            // ConstraintLayout, and its tag is cleared as that type.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, Mn0.l);
            ImageView imageAt4 = (ImageView) bindings[4];
            AppCompatEditText editAt3 = (AppCompatEditText) bindings[3];
            ConstraintLayout constraintAt2 = (ConstraintLayout) bindings[2];
            TextView textAt7 = (TextView) bindings[7];
            TextView textAt8 = (TextView) bindings[8];
            LinearLayout linearAt5 = (LinearLayout) bindings[5];
            TextView textAt6 = (TextView) bindings[6];
            TextView textAt1 = (TextView) bindings[1];
            Mn0 binding = new Mn0(component, view, imageAt4, editAt3, constraintAt2, textAt7, textAt8, linearAt5, textAt6, textAt1);
            binding.k = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_login_input is invalid. Received: "));
        }
        case 227: {
          if ("layout/layout_main_category_0".equals(tag)) {
            return new On0(view, component);
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_main_category is invalid. Received: "));
        }
        case 228: {
          if ("layout/layout_main_footer_0".equals(tag)) {
            Object viewsWithIds = Qn0.m;
            // Qn0.m lists ids for a count of 11. Ten of the non-root slots are cast, and nine of
            // them go to the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, Qn0.m);
            TextView textAt6 = (TextView) bindings[6];
            LinearLayout linearAt9 = (LinearLayout) bindings[9];
            ImageView imageAt10 = (ImageView) bindings[10];
            TextView textAt1 = (TextView) bindings[1];
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt3 = (TextView) bindings[3];
            ImageView imageAt8 = (ImageView) bindings[8];
            TextView textAt7 = (TextView) bindings[7];
            TextView textAt4 = (TextView) bindings[4];
            TextView textAt5 = (TextView) bindings[5];
            Qn0 binding = new Qn0(component, view, textAt6, linearAt9, imageAt10, textAt1, textAt2, textAt3, textAt7, textAt4, textAt5);
            binding.l = -1L;
            // Tags are cleared on b, e, f and g, then on the root through slot 0, then on h, i and
            // j, all before setRootTag.
            binding.b.setTag(null);
            binding.e.setTag(null);
            binding.f.setTag(null);
            binding.g.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.h.setTag(null);
            binding.i.setTag(null);
            binding.j.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_main_footer is invalid. Received: "));
        }
        case 229: {
          if ("layout/layout_main_home_curation_section_0".equals(tag)) {
            // Cases 229 to 234 all take the short path: the tag check and then the constructor
            // call, with none of the other steps.
            return new Sn0(view, component);
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_main_home_curation_section is invalid. Received: "));
        }
        case 230: {
          if ("layout/layout_main_home_space_0".equals(tag)) {
            return new Un0(view, component);
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_main_home_space is invalid. Received: "));
        }
        case 231: {
          if ("layout/layout_main_home_tip_section_0".equals(tag)) {
            return new Wn0(view, component);
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_main_home_tip_section is invalid. Received: "));
        }
        case 232: {
          if ("layout/layout_main_main_banner_0".equals(tag)) {
            return new Yn0(view, component);
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_main_main_banner is invalid. Received: "));
        }
        case 233: {
          if ("layout/layout_main_notice_0".equals(tag)) {
            return new ao0(view, component);
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_main_notice is invalid. Received: "));
        }
        case 234: {
          if ("layout/layout_main_sub_banner_0".equals(tag)) {
            return new co0(view, component);
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_main_sub_banner is invalid. Received: "));
        }
        case 235: {
          if ("layout/layout_main_sub_location_0".equals(tag)) {
            Object viewsWithIds = eo0.f;
            // Count 4 gives indices 0 to 3. eo0's constructor takes only the TextView at slot 1,
            // while the image casts at slots 2 and 3 still check their types.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, eo0.f);
            TextView textAt1 = (TextView) bindings[1];
            ImageView imageAt2 = (ImageView) bindings[2];
            ImageView imageAt3 = (ImageView) bindings[3];
            eo0 binding = new eo0(component, view, textAt1);
            binding.e = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.b.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_main_sub_location is invalid. Received: "));
        }
        case 236: {
          if ("layout/layout_main_tab_item_0".equals(tag)) {
            Object viewsWithIds = go0.g;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, go0.g);
            ConstraintLayout constraintAt0 = (ConstraintLayout) bindings[0];
            ImageView imageAt1 = (ImageView) bindings[1];
            TextView textAt2 = (TextView) bindings[2];
            // go0 takes the view first and the component last, with the image, text and root in
            // that order, unlike their index order 1, 2, 0.
            go0 binding = new go0(view, imageAt1, textAt2, constraintAt0, component);
            binding.f = -1L;
            binding.b.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_main_tab_item is invalid. Received: "));
        }
        case 237: {
          if ("layout/layout_main_top_rank_section_0".equals(tag)) {
            return new io0(view, component);
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_main_top_rank_section is invalid. Received: "));
        }
        case 238: {
          if ("layout/layout_my_review_hint_header_0".equals(tag)) {
            // No id list is given, so only views with binding index tags are mapped into the 2
            // slots.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
            TextView textAt1 = (TextView) bindings[1];
            po0 binding = new po0(component, view, textAt1);
            binding.d = -1L;
            binding.b.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_my_review_hint_header is invalid. Received: "));
        }
        case 239: {
          if ("layout/layout_dordarix_inputlayout_0".equals(tag)) {
            Object viewsWithIds = Co0.e;
            // Co0.e lists ids for a count of 7. The constructor takes only the root from slot 0
            // and the plain View from slot 5.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, Co0.e);
            ImageView imageAt3 = (ImageView) bindings[3];
            AppCompatEditText editAt2 = (AppCompatEditText) bindings[2];
            ConstraintLayout constraintAt0 = (ConstraintLayout) bindings[0];
            View viewAt5 = (View) bindings[5];
            TextView textAt6 = (TextView) bindings[6];
            TextView textAt4 = (TextView) bindings[4];
            TextView textAt1 = (TextView) bindings[1];
            Co0 binding = new Co0(component, view, constraintAt0, viewAt5);
            binding.d = -1L;
            binding.b.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_dordarix_inputlayout is invalid. Received: "));
        }
        case 240: {
          if ("layout/layout_payment_details_section_additional_0".equals(tag)) {
            Object viewsWithIds = Fo0.f;
            // A count of 3 and a Fo0.f id list. Slot 2 is passed before slot 1.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, Fo0.f);
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt1 = (TextView) bindings[1];
            Fo0 binding = new Fo0(component, view, textAt2, textAt1);
            binding.e = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_payment_details_section_additional is invalid. Received: "));
        }
        case 241: {
          if ("layout/layout_payment_details_section_canceled_product_0".equals(tag)) {
            Object viewsWithIds = Ho0.y;
            // Count 31 gives indices 0 to 30, and bindings[30] is the highest index read. Any slot
            // added to this layout needs the count raised, or reading it throws
            // ArrayIndexOutOfBoundsException.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 31, null, Ho0.y);
            ConstraintLayout constraintAt8 = (ConstraintLayout) bindings[8];
            TextView textAt9 = (TextView) bindings[9];
            TextView textAt23 = (TextView) bindings[23];
            ImageView imageAt24 = (ImageView) bindings[24];
            ConstraintLayout constraintAt18 = (ConstraintLayout) bindings[18];
            TextView textAt14 = (TextView) bindings[14];
            ConstraintLayout constraintAt12 = (ConstraintLayout) bindings[12];
            TextView textAt27 = (TextView) bindings[27];
            ImageView imageAt13 = (ImageView) bindings[13];
            TextView textAt22 = (TextView) bindings[22];
            ConstraintLayout constraintAt29 = (ConstraintLayout) bindings[29];
            View viewAt20 = (View) bindings[20];
            View viewAt28 = (View) bindings[28];
            TextView textAt4 = (TextView) bindings[4];
            ConstraintLayout constraintAt2 = (ConstraintLayout) bindings[2];
            TextView textAt3 = (TextView) bindings[3];
            ConstraintLayout constraintAt10 = (ConstraintLayout) bindings[10];
            TextView textAt11 = (TextView) bindings[11];
            TextView textAt25 = (TextView) bindings[25];
            ImageView imageAt26 = (ImageView) bindings[26];
            ConstraintLayout constraintAt21 = (ConstraintLayout) bindings[21];
            ConstraintLayout constraintAt17 = (ConstraintLayout) bindings[17];
            ConstraintLayout constraintAt0 = (ConstraintLayout) bindings[0];
            TextView textAt16 = (TextView) bindings[16];
            TextView textAt15 = (TextView) bindings[15];
            TextView textAt30 = (TextView) bindings[30];
            TextView textAt1 = (TextView) bindings[1];
            TextView textAt19 = (TextView) bindings[19];
            TextView textAt7 = (TextView) bindings[7];
            ConstraintLayout constraintAt5 = (ConstraintLayout) bindings[5];
            TextView textAt6 = (TextView) bindings[6];
            // Ho0 takes twenty mapped views in an order that does not follow their indices. Many
            // of them share the TextView or ConstraintLayout type, so the compiler cannot catch a
            // swapped pair.
            Ho0 binding = new Ho0(component, view, constraintAt8, textAt9, imageAt24, textAt14, constraintAt12, imageAt13, viewAt20, viewAt28,
                textAt4, constraintAt2, textAt3, constraintAt10, textAt11, imageAt26, constraintAt0, textAt15, textAt1, textAt7, constraintAt5,
                textAt6);
            // For Ho0, the -1L goes into field x.
            binding.x = -1L;
            // Sixteen binding fields have their tags cleared. The letters run b, c, e, f, g, then
            // j to n, then p to u, skipping d, h, i and o, so the list must be kept exactly as
            // written.
            binding.b.setTag(null);
            binding.c.setTag(null);
            binding.e.setTag(null);
            binding.f.setTag(null);
            binding.g.setTag(null);
            binding.j.setTag(null);
            binding.k.setTag(null);
            binding.l.setTag(null);
            binding.m.setTag(null);
            binding.n.setTag(null);
            binding.p.setTag(null);
            binding.q.setTag(null);
            binding.r.setTag(null);
            binding.s.setTag(null);
            binding.t.setTag(null);
            binding.u.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_payment_details_section_canceled_product is invalid. Received: "));
        }
        case 242: {
          if ("layout/layout_payment_details_section_cancellation_history_0".equals(tag)) {
            Object viewsWithIds = Jo0.e;
            // Jo0 receives only the LinearLayout at slot 2. The TextView at slot 1 is cast but not
            // passed.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, Jo0.e);
            TextView textAt1 = (TextView) bindings[1];
            LinearLayout linearAt2 = (LinearLayout) bindings[2];
            Jo0 binding = new Jo0(component, view, linearAt2);
            binding.d = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_payment_details_section_cancellation_history is invalid. Received: "));
        }
        case 243: {
          if ("layout/layout_payment_details_section_cancellation_history_item_0".equals(tag)) {
            Object viewsWithIds = Lo0.f;
            // Same structure as case 240: two TextViews, with slot 2 passed before slot 1.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, Lo0.f);
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt1 = (TextView) bindings[1];
            Lo0 binding = new Lo0(component, view, textAt2, textAt1);
            binding.e = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_payment_details_section_cancellation_history_item is invalid. Received: "));
        }
        case 244: {
          if ("layout/layout_payment_details_section_cancellation_policy_0".equals(tag)) {
            Object viewsWithIds = No0.h;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, No0.h);
            TextView textAt3 = (TextView) bindings[3];
            ConstraintLayout constraintAt0 = (ConstraintLayout) bindings[0];
            TextView textAt1 = (TextView) bindings[1];
            TextView textAt2 = (TextView) bindings[2];
            // No0 follows the view-first, component-last order, with the TextViews ordered 3, 1, 2
            // before the root.
            No0 binding = new No0(view, textAt3, textAt1, textAt2, constraintAt0, component);
            binding.g = -1L;
            binding.c.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_payment_details_section_cancellation_policy is invalid. Received: "));
        }
        case 245: {
          if ("layout/layout_payment_details_section_card_play_0".equals(tag)) {
            Object viewsWithIds = Oo0.d;
            // Count 12 gives indices 0 to 11. Only the View at slot 3 reaches Oo0, and the root at
            // slot 0 is cleared as a CardView.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, Oo0.d);
            View viewAt3 = (View) bindings[3];
            TextView textAt11 = (TextView) bindings[11];
            TextView textAt10 = (TextView) bindings[10];
            TextView textAt7 = (TextView) bindings[7];
            TextView textAt6 = (TextView) bindings[6];
            TextView textAt1 = (TextView) bindings[1];
            TextView textAt5 = (TextView) bindings[5];
            TextView textAt4 = (TextView) bindings[4];
            TextView textAt9 = (TextView) bindings[9];
            TextView textAt8 = (TextView) bindings[8];
            TextView textAt2 = (TextView) bindings[2];
            Oo0 binding = new Oo0(component, view, viewAt3);
            binding.c = -1L;
            ((CardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_payment_details_section_card_play is invalid. Received: "));
        }
        case 246: {
          if ("layout/layout_payment_details_section_division_0".equals(tag)) {
            // The short path again: the tag check, then the Qo0 constructor.
            return new Qo0(view, component);
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_payment_details_section_division is invalid. Received: "));
        }
        case 247: {
          if ("layout/layout_payment_details_section_flight_info_0".equals(tag)) {
            // The id list is null, so only binding-tagged views fill the 3 slots. Slot 2 is passed
            // before slot 1.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt1 = (TextView) bindings[1];
            So0 binding = new So0(component, view, textAt2, textAt1);
            binding.e = -1L;
            binding.b.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.c.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_payment_details_section_flight_info is invalid. Received: "));
        }
        case 248: {
          if ("layout/layout_payment_details_section_flight_passengers_0".equals(tag)) {
            // Same steps as case 247, with Uo0 in place of So0.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
            TextView textAt2 = (TextView) bindings[2];
            TextView textAt1 = (TextView) bindings[1];
            Uo0 binding = new Uo0(component, view, textAt2, textAt1);
            binding.e = -1L;
            binding.b.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.c.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_payment_details_section_flight_passengers is invalid. Received: "));
        }
        case 249: {
          if ("layout/layout_payment_details_section_margin_0".equals(tag)) {
            // Only slot 0 exists, it is read inline, and it must be a ConstraintLayout.
            ConstraintLayout constraintAt0 = (ConstraintLayout) ViewDataBinding.mapBindings(component, view, 1, null,
                null)[0];
            Wo0 binding = new Wo0(component, view, constraintAt0);
            binding.d = -1L;
            binding.b.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_payment_details_section_margin is invalid. Received: "));
        }
        case 250: {
          if ("layout/layout_payment_details_section_paid_product_header_0".equals(tag)) {
            Object viewsWithIds = Yo0.e;
            // Yo0 receives the TextView at slot 1, and the root's tag is cleared through slot 0.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, Yo0.e);
            TextView textAt1 = (TextView) bindings[1];
            Yo0 binding = new Yo0(component, view, textAt1);
            binding.d = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(yA.c(tag, "The tag for layout_payment_details_section_paid_product_header is invalid. Received: "));
        }
    }
    // Reached only for a number outside 201 to 250. The method returns null instead of throwing,
    // so the caller decides how to handle an unknown number.
    return null;
  }
}
