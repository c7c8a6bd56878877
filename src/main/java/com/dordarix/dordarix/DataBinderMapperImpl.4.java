/*
 * Turns an inflated layout's root view into its ViewDataBinding for layout ids 151 to 200. The
 * switch picks a case by id, and each case checks the root's tag against one "layout/<name>_0"
 * string. On a match, most cases call ViewDataBinding.mapBindings to collect the layout's views
 * into an array and cast each slot to its widget type. They then pass those views to the binding's
 * constructor, clear the child views' tags, attach the binding with setRootTag and finish with
 * invalidateAll. Other cases hand the root and component straight to a constructor; a tag mismatch
 * throws IllegalArgumentException, and an id outside the range yields null.
 */
package com.dordarix.dordarix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.internal.Ah0;
import com.google.internal.Bi0;
import com.google.internal.Bm0;
import com.google.internal.Ch0;
import com.google.internal.Di0;
import com.google.internal.Eh0;
import com.google.internal.Fi0;
import com.google.internal.Gh0;
import com.google.internal.Hi0;
import com.google.internal.Ih0;
import com.google.internal.Kh0;
import com.google.internal.Mh0;
import com.google.internal.Oh0;
import com.google.internal.Qh0;
import com.google.internal.Sh0;
import com.google.internal.Uh0;
import com.google.internal.Wh0;
import com.google.internal.Yh0;
import com.google.internal.ai0;
import com.google.internal.bm0;
import com.google.internal.ci0;
import com.google.internal.dm0;
import com.google.internal.ei0;
import com.google.internal.fm0;
import com.google.internal.gi0;
import com.google.internal.hh0;
import com.google.internal.hm0;
import com.google.internal.ii0;
import com.google.internal.jm0;
import com.google.internal.ki0;
import com.google.internal.lh0;
import com.google.internal.lm0;
import com.google.internal.mi0;
import com.google.internal.nh0;
import com.google.internal.nm0;
import com.google.internal.oi0;
import com.google.internal.pm0;
import com.google.internal.rh0;
import com.google.internal.ri0;
import com.google.internal.rm0;
import com.google.internal.th0;
import com.google.internal.ti0;
import com.google.internal.tm0;
import com.google.internal.vh0;
import com.google.internal.vi0;
import com.google.internal.vm0;
import com.google.internal.xi0;
import com.google.internal.xm0;
import com.google.internal.yA;
import com.google.internal.zi0;
import com.google.internal.zm0;
import com.dordarix.dordarix.features.nolMain.common.TopRoundedImageView;

/**
 * Subclass of the androidx DataBinderMapper; the private helper below resolves only ids 151 to
 * 200, each tied to exactly one layout name and one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the binding for layout ids 151 to 200 once the root view's tag matches the layout.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // The id chooses the case, and the tag check inside the case guards against a root inflated
    // from a different layout or variant. Any id with no case skips the whole switch and reaches
    // the null return at the bottom, without inspecting the tag.
    switch(localizedLayoutId) {
      // Worked example: for id 151 the root must carry "layout/item_category_banner_0".
      // mapBindings is asked for 7 slots, so bindings holds indices 0 to 6, and every read below
      // stays inside that range.
      case 151: {
        // equals is called on the literal rather than on tag, so a null tag counts as a mismatch
        // and ends in the IllegalArgumentException below, never a NullPointerException.
        if ("layout/item_category_banner_0".equals(tag)) {
          Object viewsWithIds = hh0.j;
          // mapBindings walks the root's view tree once and fills each slot with the view found
          // for that index. Its last parameter is the library's views-with-ids lookup, taken here
          // from hh0.j, which lets views with plain ids fill slots beside the tagged ones.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, hh0.j);
          // Each cast must match the widget type used at that index in the layout. A mismatch
          // throws ClassCastException here, before any binding object exists.
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          TextView text2 = (TextView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          TextView text3 = (TextView) bindings[3];
          TextView text4 = (TextView) bindings[4];
          ImageView image6 = (ImageView) bindings[6];
          ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
          // The arguments are positional, so their order must follow the hh0 constructor exactly.
          // Swapping two TextViews would still compile but would bind each expression to the wrong
          // view.
          hh0 binding = new hh0(bindingComponent, view, layout0, text2, text1, text3, text4, image6);
          // Every case assigns -1L (a long with all 64 bits set) to one long field of its binding
          // before invalidateAll. The field's name differs per class (i here, k, d, f, B and
          // others), so it has to follow any change to that class.
          binding.i = -1L;
          // Tags are cleared only after mapBindings has used them to place views into slots.
          // Clearing them first would leave those slots null and the casts and constructor would
          // receive nulls.
          binding.b.setTag(null);
          binding.c.setTag(null);
          binding.d.setTag(null);
          binding.e.setTag(null);
          binding.f.setTag(null);
          // setRootTag stores the binding on the root view so the library can find the binding
          // again from that view. It runs before invalidateAll, so the binding is already attached
          // when that final call is made.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        // The fixed text naming the expected layout and the received tag both go to yA.c, and the
        // result becomes the exception's message. A wrong variant therefore fails at bind time
        // instead of mapping views that may be absent.
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_category_banner is invalid. Received: "));
      }
      case 152: {
        // Same 7-slot mapping as case 151, but here the root in slot 0 is a LinearLayout, and
        // lh0's constructor wants two TextViews before it. Each case's argument list has to be
        // checked against its own constructor, not copied from a neighbour.
        if ("layout/item_category_curation_0".equals(tag)) {
          Object viewsWithIds = lh0.l;
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, lh0.l);
          TextView text2 = (TextView) bindings[2];
          TextView text5 = (TextView) bindings[5];
          TextView text4 = (TextView) bindings[4];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          ImageView image6 = (ImageView) bindings[6];
          TextView text1 = (TextView) bindings[1];
          TextView text3 = (TextView) bindings[3];
          lh0 binding = new lh0(bindingComponent, view, text2, text5, text4, layout0, image6, text1, text3);
          // Six child views have their tags cleared here, each through a field the lh0 constructor
          // filled from the array above.
          binding.k = -1L;
          binding.b.setTag(null);
          binding.c.setTag(null);
          binding.d.setTag(null);
          binding.e.setTag(null);
          binding.g.setTag(null);
          binding.h.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_category_curation is invalid. Received: "));
      }
      case 153: {
        if ("layout/item_curation_turmbnail_0".equals(tag)) {
          Object viewsWithIds = nh0.l;
          // Ten slots, indices 0 to 9; the views-with-ids lookup comes from nh0.l.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 10, null, nh0.l);
          TextView text2 = (TextView) bindings[2];
          // Slot 6 is cast to the app's TopRoundedImageView, so the layout must use that class at
          // this position; a plain ImageView there would fail the cast.
          TopRoundedImageView image6 = (TopRoundedImageView) bindings[6];
          TextView text1 = (TextView) bindings[1];
          FrameLayout layout7 = (FrameLayout) bindings[7];
          TextView text3 = (TextView) bindings[3];
          LinearLayout layout8 = (LinearLayout) bindings[8];
          ImageView image9 = (ImageView) bindings[9];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          TextView text4 = (TextView) bindings[4];
          TextView text5 = (TextView) bindings[5];
          nh0 binding = new nh0(bindingComponent, view, text2, image6, text1, layout7, text3, layout0, text4, text5);
          binding.k = -1L;
          binding.b.setTag(null);
          binding.d.setTag(null);
          binding.f.setTag(null);
          binding.g.setTag(null);
          binding.h.setTag(null);
          binding.i.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_curation_turmbnail is invalid. Received: "));
      }
      case 154: {
        if ("layout/item_detail_theme_0".equals(tag)) {
          // A null last argument means no views-with-ids lookup, so only tagged views fill the 2
          // slots: the root at index 0 and a TextView at index 1.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
          TextView text1 = (TextView) bindings[1];
          rh0 binding = new rh0(bindingComponent, view, text1);
          // The root is not passed to the rh0 constructor, so the next statement clears its tag
          // straight from slot 0 before binding.b's tag is cleared.
          binding.d = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.b.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_detail_theme is invalid. Received: "));
      }
      case 155: {
        if ("layout/item_excluded_0".equals(tag)) {
          // No lookup table here either; three slots come only from binding tags.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          TextView text1 = (TextView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          // th0 takes the root view first and the component last, the reverse of most constructors
          // in this switch. The ConstraintLayout root is passed fourth, and three child tags are
          // cleared afterwards.
          th0 binding = new th0(view, text1, text2, layout0, bindingComponent);
          binding.f = -1L;
          binding.b.setTag(null);
          binding.c.setTag(null);
          binding.d.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_excluded is invalid. Received: "));
      }
      case 156: {
        if ("layout/item_facilities_info_0".equals(tag)) {
          Object viewsWithIds = vh0.g;
          // vh0.g supplies the lookup for this 3-slot mapping. Slot 2 is an ImageView, the
          // LinearLayout root sits at 0, and a TextView sits at 1.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, vh0.g);
          ImageView image2 = (ImageView) bindings[2];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          TextView text1 = (TextView) bindings[1];
          vh0 binding = new vh0(bindingComponent, view, image2, layout0, text1);
          binding.f = -1L;
          binding.c.setTag(null);
          binding.d.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_facilities_info is invalid. Received: "));
      }
      case 157: {
        if ("layout/item_login_select_0".equals(tag)) {
          Object viewsWithIds = Ah0.d;
          // Five slots are mapped with Ah0.d as the lookup, and the root in slot 0 is the only
          // view handed to Ah0.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, Ah0.d);
          ImageView image2 = (ImageView) bindings[2];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          ImageView image3 = (ImageView) bindings[3];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          TextView text4 = (TextView) bindings[4];
          Ah0 binding = new Ah0(bindingComponent, view, layout0);
          // binding.b is cast back to ConstraintLayout before its tag is cleared. The cast throws
          // ClassCastException if the field holds any other view type.
          binding.c = -1L;
          ((ConstraintLayout) binding.b).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_login_select is invalid. Received: "));
      }
      case 158: {
        if ("layout/item_main_banner_0".equals(tag)) {
          Object viewsWithIds = Ch0.f;
          // Two slots: the FrameLayout root at 0 and an ImageView at 1. Only binding.c's tag is
          // cleared afterwards.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, Ch0.f);
          ImageView image1 = (ImageView) bindings[1];
          FrameLayout layout0 = (FrameLayout) bindings[0];
          Ch0 binding = new Ch0(bindingComponent, view, image1, layout0);
          binding.e = -1L;
          binding.c.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_main_banner is invalid. Received: "));
      }
      case 159: {
        if ("layout/item_main_category_0".equals(tag)) {
          Object viewsWithIds = Eh0.g;
          // Same shape as case 156 (ImageView at 2, LinearLayout root at 0, TextView at 1), but
          // the lookup comes from Eh0.g and the binding class is Eh0.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, Eh0.g);
          ImageView image2 = (ImageView) bindings[2];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          TextView text1 = (TextView) bindings[1];
          Eh0 binding = new Eh0(bindingComponent, view, image2, layout0, text1);
          binding.f = -1L;
          binding.c.setTag(null);
          binding.d.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_main_category is invalid. Received: "));
      }
      case 160: {
        if ("layout/item_main_notice_0".equals(tag)) {
          Object viewsWithIds = Gh0.g;
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, Gh0.g);
          ImageView image2 = (ImageView) bindings[2];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          ImageView image3 = (ImageView) bindings[3];
          TextView text1 = (TextView) bindings[1];
          // Gh0 follows th0's argument order: root view first, then two child views, the layout,
          // and the component last. Slot 3 is read as an ImageView before the constructor call.
          Gh0 binding = new Gh0(view, image2, text1, layout0, bindingComponent);
          binding.f = -1L;
          binding.c.setTag(null);
          binding.d.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_main_notice is invalid. Received: "));
      }
      case 161: {
        if ("layout/item_mandatory_0".equals(tag)) {
          // Four slots from tags alone. Ih0 receives the three TextViews in the order 2, 3, 1, not
          // slot order, and the root fourth.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null);
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          TextView text2 = (TextView) bindings[2];
          TextView text3 = (TextView) bindings[3];
          TextView text1 = (TextView) bindings[1];
          Ih0 binding = new Ih0(view, text2, text3, text1, layout0, bindingComponent);
          binding.g = -1L;
          binding.b.setTag(null);
          binding.c.setTag(null);
          binding.d.setTag(null);
          binding.e.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_mandatory is invalid. Received: "));
      }
      case 162: {
        if ("layout/item_play_reservation_ticket_option_0".equals(tag)) {
          Object viewsWithIds = Kh0.q;
          // Nine slots, indices 0 to 8, with Kh0.q as the lookup. Slot 7 is cast only to View, so
          // any widget type at that position passes the cast.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, Kh0.q);
          View view7 = (View) bindings[7];
          TextView text5 = (TextView) bindings[5];
          TextView text4 = (TextView) bindings[4];
          TextView text3 = (TextView) bindings[3];
          ImageView image8 = (ImageView) bindings[8];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          TextView text2 = (TextView) bindings[2];
          TextView text6 = (TextView) bindings[6];
          // Kh0 takes nine views. Eight of them then have their tags cleared through fields b to
          // j, which skip f.
          Kh0 binding = new Kh0(bindingComponent, view, view7, text5, text4, text3, image8, layout1, layout0, text2, text6);
          binding.p = -1L;
          binding.b.setTag(null);
          binding.c.setTag(null);
          binding.d.setTag(null);
          binding.e.setTag(null);
          binding.g.setTag(null);
          binding.h.setTag(null);
          binding.i.setTag(null);
          binding.j.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_play_reservation_ticket_option is invalid. Received: "));
      }
      case 163: {
        if ("layout/item_play_reservation_ticket_option_divide_0".equals(tag)) {
          // One slot is requested, which can hold only the root at index 0.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
          // Mh0 is given the literal 0 as its third argument where other constructors here receive
          // views. Its root's tag is cleared straight from slot 0.
          Mh0 binding = new Mh0(bindingComponent, view, 0);
          binding.c = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_play_reservation_ticket_option_divide is invalid. Received: "));
      }
      case 164: {
        if ("layout/item_play_reservation_ticket_option_total_0".equals(tag)) {
          Object viewsWithIds = Oh0.e;
          // Two slots with Oh0.e as the lookup. Slot 1 must be a RecyclerView; the
          // ConstraintLayout root's tag is cleared from the array because Oh0 does not receive it.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, Oh0.e);
          RecyclerView list1 = (RecyclerView) bindings[1];
          Oh0 binding = new Oh0(bindingComponent, view, list1);
          binding.d = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_play_reservation_ticket_option_total is invalid. Received: "));
      }
      case 165: {
        if ("layout/item_play_review_read_0".equals(tag)) {
          // For this layout the method only checks the tag. Everything after that is left to the
          // Qh0 constructor, which takes the root view and then the component.
          return new Qh0(view, bindingComponent);
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_play_review_read is invalid. Received: "));
      }
      case 166: {
        if ("layout/item_play_review_write_0".equals(tag)) {
          // Same pattern as case 165: a tag check, then a constructor call with the view first and
          // the component second.
          return new Sh0(view, bindingComponent);
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_play_review_write is invalid. Received: "));
      }
      case 167: {
        if ("layout/item_product_detail_room_0".equals(tag)) {
          Object viewsWithIds = Uh0.C;
          // The largest mapping in this block: 29 slots, indices 0 to 28, with Uh0.C as the
          // lookup. Changing this layout's tagged views means updating the slot casts, the 25-view
          // argument list and the tag-clearing block together.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 29, null, Uh0.C);
          TextView text6 = (TextView) bindings[6];
          TextView text18 = (TextView) bindings[18];
          ConstraintLayout layout14 = (ConstraintLayout) bindings[14];
          // Slot 15 must be a ViewPager2 from androidx.viewpager2, and slots 19 and 22 below must
          // be RecyclerViews.
          ViewPager2 pager15 = (ViewPager2) bindings[15];
          TextView text8 = (TextView) bindings[8];
          TextView text3 = (TextView) bindings[3];
          ImageView image21 = (ImageView) bindings[21];
          LinearLayout layout20 = (LinearLayout) bindings[20];
          RecyclerView list22 = (RecyclerView) bindings[22];
          LinearLayout layout24 = (LinearLayout) bindings[24];
          TextView text5 = (TextView) bindings[5];
          TextView text4 = (TextView) bindings[4];
          ImageView image17 = (ImageView) bindings[17];
          LinearLayout layout23 = (LinearLayout) bindings[23];
          TextView text9 = (TextView) bindings[9];
          TextView text1 = (TextView) bindings[1];
          TextView text12 = (TextView) bindings[12];
          ImageView image28 = (ImageView) bindings[28];
          LinearLayout layout27 = (LinearLayout) bindings[27];
          TextView text11 = (TextView) bindings[11];
          ConstraintLayout layout26 = (ConstraintLayout) bindings[26];
          TextView text2 = (TextView) bindings[2];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          LinearLayout layout25 = (LinearLayout) bindings[25];
          ImageView image16 = (ImageView) bindings[16];
          TextView text10 = (TextView) bindings[10];
          RecyclerView list19 = (RecyclerView) bindings[19];
          TextView text7 = (TextView) bindings[7];
          View view13 = (View) bindings[13];
          Uh0 binding = new Uh0(bindingComponent, view, text6, text18, pager15, text8, text3, image21, layout20,
              list22, text5, text4, image17, text9, text1, text12, image28, text11, text2, layout0, image16, text10,
              list19, text7, view13);
          // Fourteen child views are cleared below. Each name must be a field the Uh0 constructor
          // filled, or setTag would be called on null and throw NullPointerException.
          binding.B = -1L;
          binding.b.setTag(null);
          binding.e.setTag(null);
          binding.f.setTag(null);
          binding.j.setTag(null);
          binding.k.setTag(null);
          binding.m.setTag(null);
          binding.n.setTag(null);
          binding.o.setTag(null);
          binding.q.setTag(null);
          binding.r.setTag(null);
          binding.s.setTag(null);
          binding.u.setTag(null);
          binding.w.setTag(null);
          binding.x.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_product_detail_room is invalid. Received: "));
      }
      case 168: {
        if ("layout/item_product_photo_0".equals(tag)) {
          // Three slots from tags alone: the root at 0, an ImageView at 1 and a TextView at 2.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
          ImageView image1 = (ImageView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          Wh0 binding = new Wh0(bindingComponent, view, image1, text2);
          // The root is a CardView here, so the next statement's cast requires the layout's top
          // element to be a CardView.
          binding.i = -1L;
          ((CardView) bindings[0]).setTag(null);
          binding.b.setTag(null);
          binding.c.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_product_photo is invalid. Received: "));
      }
      case 169: {
        if ("layout/item_reason_0".equals(tag)) {
          // Only the tag is checked here; setup of the view tree is left to the Yh0 constructor.
          return new Yh0(view, bindingComponent);
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_reason is invalid. Received: "));
      }
      case 170: {
        if ("layout/item_review_0".equals(tag)) {
          // Tag check only; the ai0 constructor receives the root view and the component.
          return new ai0(view, bindingComponent);
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_review is invalid. Received: "));
      }
      case 171: {
        if ("layout/item_review_children_rating_0".equals(tag)) {
          // Tag check only; the ci0 constructor does the rest.
          return new ci0(view, bindingComponent);
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_review_children_rating is invalid. Received: "));
      }
      case 172: {
        if ("layout/item_review_content_list_filter_0".equals(tag)) {
          // Tag check only; the ei0 constructor does the rest.
          return new ei0(view, bindingComponent);
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_review_content_list_filter is invalid. Received: "));
      }
      case 173: {
        if ("layout/item_review_content_list_header_counting_0".equals(tag)) {
          // Two slots from tags alone. The TextView in slot 1 goes to gi0, and the root's tag is
          // cleared from slot 0 because gi0 does not receive the root.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
          TextView text1 = (TextView) bindings[1];
          gi0 binding = new gi0(bindingComponent, view, text1);
          binding.e = -1L;
          binding.b_3.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_review_content_list_header_counting is invalid. Received: "));
      }
      case 174: {
        if ("layout/item_review_content_list_review_0".equals(tag)) {
          // Tag check only; the ii0 constructor receives the root and the component.
          return new ii0(view, bindingComponent);
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_review_content_list_review is invalid. Received: "));
      }
      case 175: {
        if ("layout/item_review_element_star_0".equals(tag)) {
          Object viewsWithIds = ki0.k;
          // Ten slots with ki0.k as the lookup. Slots 5 to 9 are five ImageViews passed to ki0 in
          // ascending slot order, and that order must match the constructor.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 10, null, ki0.k);
          TextView text1 = (TextView) bindings[1];
          LinearLayout layout3 = (LinearLayout) bindings[3];
          TextView text2 = (TextView) bindings[2];
          ImageView image5 = (ImageView) bindings[5];
          ImageView image6 = (ImageView) bindings[6];
          ImageView image7 = (ImageView) bindings[7];
          ImageView image8 = (ImageView) bindings[8];
          ImageView image9 = (ImageView) bindings[9];
          ConstraintLayout layout4 = (ConstraintLayout) bindings[4];
          ki0 binding = new ki0(bindingComponent, view, text1, text2, image5, image6, image7, image8, image9);
          binding.j = -1L;
          // Tag clearing here runs child b, then the root from slot 0, then child c. All three run
          // after mapBindings, so their order among themselves makes no difference to the mapping.
          binding.b.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.c.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_review_element_star is invalid. Received: "));
      }
      case 176: {
        if ("layout/item_review_image_0".equals(tag)) {
          Object viewsWithIds = oi0.f;
          // Two slots with oi0.f as the lookup: the ConstraintLayout root at 0 and an ImageView at
          // 1.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, oi0.f);
          ImageView image1 = (ImageView) bindings[1];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          oi0 binding = new oi0(bindingComponent, view, image1, layout0);
          binding.e = -1L;
          binding.c.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_review_image is invalid. Received: "));
      }
      case 177: {
        if ("layout/item_review_image_at_once_0".equals(tag)) {
          Object viewsWithIds = mi0.c;
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, mi0.c);
          ImageView image1 = (ImageView) bindings[1];
          // Like Mh0, mi0 gets 0 as its third argument. Its CardView root's tag is cleared from
          // slot 0 on the following statement.
          mi0 binding = new mi0(bindingComponent, view, 0);
          binding.b = -1L;
          ((CardView) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_review_image_at_once is invalid. Received: "));
      }
      case 178: {
        if ("layout/item_stay_coupon_list_0".equals(tag)) {
          Object viewsWithIds = ri0.i;
          // Five slots with ri0.i as the lookup. The LinearLayout root in slot 0 is passed last to
          // ri0, after the four child views.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, ri0.i);
          TextView text1 = (TextView) bindings[1];
          ImageView image4 = (ImageView) bindings[4];
          TextView text2 = (TextView) bindings[2];
          TextView text3 = (TextView) bindings[3];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          ri0 binding = new ri0(bindingComponent, view, text1, image4, text2, text3, layout0);
          binding.h = -1L;
          binding.b.setTag(null);
          binding.d.setTag(null);
          binding.e.setTag(null);
          binding.f.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_stay_coupon_list is invalid. Received: "));
      }
      case 179: {
        if ("layout/item_stay_info_0".equals(tag)) {
          Object viewsWithIds = ti0.g;
          // Four slots with ti0.g as the lookup. ti0 takes the root view first and the component
          // last; the FrameLayout root from slot 0 comes second.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, ti0.g);
          ImageView image3 = (ImageView) bindings[3];
          FrameLayout layout0 = (FrameLayout) bindings[0];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          TextView text1 = (TextView) bindings[1];
          ti0 binding = new ti0(view, layout0, image3, text1, bindingComponent);
          binding.f = -1L;
          binding.c.setTag(null);
          binding.d.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_stay_info is invalid. Received: "));
      }
      case 180: {
        if ("layout/item_stay_pay_method_0".equals(tag)) {
          // Three slots from tags alone. vi0 takes the root view first and the component last,
          // with the ConstraintLayout root fourth.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
          ImageView image2 = (ImageView) bindings[2];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          TextView text1 = (TextView) bindings[1];
          vi0 binding = new vi0(view, image2, text1, layout0, bindingComponent);
          binding.h = -1L;
          binding.b.setTag(null);
          binding.c.setTag(null);
          binding.d.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_stay_pay_method is invalid. Received: "));
      }
      case 181: {
        if ("layout/item_stay_review_read_0".equals(tag)) {
          // Tag check only; the xi0 constructor receives the root and the component.
          return new xi0(view, bindingComponent);
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_stay_review_read is invalid. Received: "));
      }
      case 182: {
        if ("layout/item_stay_review_write_0".equals(tag)) {
          // Tag check only; the zi0 constructor does the rest.
          return new zi0(view, bindingComponent);
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_stay_review_write is invalid. Received: "));
      }
      case 183: {
        if ("layout/item_stay_room_price_0".equals(tag)) {
          // Tag check only; the Bi0 constructor does the rest.
          return new Bi0(view, bindingComponent);
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_stay_room_price is invalid. Received: "));
      }
      case 184: {
        if ("layout/item_ticket_0".equals(tag)) {
          Object viewsWithIds = Di0.j;
          // Five slots with Di0.j as the lookup. Two LinearLayouts, slots 0 and 1, are passed in
          // that order, and the TextViews from slots 4 and 3 follow in reversed slot order.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, Di0.j);
          ImageView image2 = (ImageView) bindings[2];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          LinearLayout layout1 = (LinearLayout) bindings[1];
          TextView text4 = (TextView) bindings[4];
          TextView text3 = (TextView) bindings[3];
          Di0 binding = new Di0(bindingComponent, view, image2, layout0, layout1, text4, text3);
          binding.i = -1L;
          binding.c.setTag(null);
          binding.d.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_ticket is invalid. Received: "));
      }
      case 185: {
        if ("layout/item_ticket_enter_information_0".equals(tag)) {
          Object viewsWithIds = Fi0.e;
          // Two slots with Fi0.e as the lookup. Only the root in slot 0 reaches the Fi0
          // constructor.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, Fi0.e);
          LinearLayout layout1 = (LinearLayout) bindings[1];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          Fi0 binding = new Fi0(bindingComponent, view, layout0);
          binding.d = -1L;
          binding.b.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_ticket_enter_information is invalid. Received: "));
      }
      case 186: {
        if ("layout/item_ticket_option_0".equals(tag)) {
          Object viewsWithIds = Hi0.d;
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, Hi0.d);
          TextView text2 = (TextView) bindings[2];
          RelativeLayout layout0 = (RelativeLayout) bindings[0];
          TextView text1 = (TextView) bindings[1];
          Hi0 binding = new Hi0(bindingComponent, view, layout0);
          // binding.b is cast to RelativeLayout before its tag is cleared, matching the
          // RelativeLayout root read from slot 0.
          binding.c = -1L;
          ((RelativeLayout) binding.b).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for item_ticket_option is invalid. Received: "));
      }
      case 187: {
        if ("layout/layout_best_review_0".equals(tag)) {
          // Tag check only; the bm0 constructor receives the root and the component.
          return new bm0(view, bindingComponent);
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for layout_best_review is invalid. Received: "));
      }
      case 188: {
        if ("layout/layout_black_tool_tip_0".equals(tag)) {
          Object viewsWithIds = dm0.e;
          // Two slots with dm0.e as the lookup. The FrameLayout root's tag is cleared from slot 0
          // on the next statement because dm0 receives only the TextView.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, dm0.e);
          TextView text1 = (TextView) bindings[1];
          dm0 binding = new dm0(bindingComponent, view, text1);
          binding.d = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for layout_black_tool_tip is invalid. Received: "));
      }
      case 189: {
        if ("layout/layout_category_address_section_0".equals(tag)) {
          Object viewsWithIds = fm0.j;
          // Seven slots with fm0.j as the lookup. The RelativeLayout root is at slot 0, and slot 5
          // is cast only to View.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, fm0.j);
          ImageView image4 = (ImageView) bindings[4];
          LinearLayout layout3 = (LinearLayout) bindings[3];
          View view5 = (View) bindings[5];
          RelativeLayout layout0 = (RelativeLayout) bindings[0];
          TextView text2 = (TextView) bindings[2];
          LinearLayout layout6 = (LinearLayout) bindings[6];
          TextView text1 = (TextView) bindings[1];
          fm0 binding = new fm0(bindingComponent, view, layout3, view5, layout0, text2, layout6, text1);
          binding.i = -1L;
          binding.d.setTag(null);
          binding.e.setTag(null);
          binding.g.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for layout_category_address_section is invalid. Received: "));
      }
      case 190: {
        if ("layout/layout_category_banner_0".equals(tag)) {
          Object viewsWithIds = hm0.f;
          // Four slots with hm0.f as the lookup. Slot 2 must be a ViewPager2, and the root's tag
          // is cleared from slot 0 because hm0 does not receive it.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, hm0.f);
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          TextView text3 = (TextView) bindings[3];
          ViewPager2 pager2 = (ViewPager2) bindings[2];
          hm0 binding = new hm0(bindingComponent, view, text3, pager2);
          binding.e = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for layout_category_banner is invalid. Received: "));
      }
      case 191: {
        if ("layout/layout_category_curation_0".equals(tag)) {
          Object viewsWithIds = jm0.h;
          // Five slots with jm0.h as the lookup. Slots 4 and 2 are plain Views, passed around the
          // RecyclerView and the TextView in the order 4, 3, 1, 2.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, jm0.h);
          View view4 = (View) bindings[4];
          RecyclerView list3 = (RecyclerView) bindings[3];
          TextView text1 = (TextView) bindings[1];
          View view2 = (View) bindings[2];
          jm0 binding = new jm0(bindingComponent, view, view4, list3, text1, view2);
          binding.g = -1L;
          binding.d.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for layout_category_curation is invalid. Received: "));
      }
      case 192: {
        if ("layout/layout_category_image_item_0".equals(tag)) {
          Object viewsWithIds = lm0.f;
          // Two slots with lm0.f as the lookup; same shape and constructor order as case 176.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, lm0.f);
          ImageView image1 = (ImageView) bindings[1];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          lm0 binding = new lm0(bindingComponent, view, image1, layout0);
          binding.e = -1L;
          binding.c.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for layout_category_image_item is invalid. Received: "));
      }
      case 193: {
        if ("layout/layout_category_item_0".equals(tag)) {
          // Two slots from tags alone. nm0 receives the root before the TextView, and both tags
          // are cleared afterwards.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          TextView text1 = (TextView) bindings[1];
          nm0 binding = new nm0(bindingComponent, view, layout0, text1);
          binding.f = -1L;
          binding.b.setTag(null);
          binding.c.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for layout_category_item is invalid. Received: "));
      }
      case 194: {
        if ("layout/layout_category_list_0".equals(tag)) {
          Object viewsWithIds = pm0.i;
          // Five slots with pm0.i as the lookup. pm0 takes the root view first and the component
          // last, with five views in the order 3, 0, 1, 2, 4 between them.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, pm0.i);
          RecyclerView list4 = (RecyclerView) bindings[4];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          TextView text1 = (TextView) bindings[1];
          ImageView image3 = (ImageView) bindings[3];
          pm0 binding = new pm0(view, image3, layout0, text1, layout2, list4, bindingComponent);
          binding.h = -1L;
          binding.d.setTag(null);
          binding.e.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for layout_category_list is invalid. Received: "));
      }
      case 195: {
        if ("layout/layout_category_near_section_0".equals(tag)) {
          Object viewsWithIds = rm0.e;
          // Five slots with rm0.e as the lookup. Only the ConstraintLayout in slot 1 reaches rm0,
          // so the root's tag is cleared from slot 0.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, rm0.e);
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          ImageView image2 = (ImageView) bindings[2];
          TextView text3 = (TextView) bindings[3];
          TextView text4 = (TextView) bindings[4];
          rm0 binding = new rm0(bindingComponent, view, layout1);
          binding.d = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for layout_category_near_section is invalid. Received: "));
      }
      case 196: {
        if ("layout/layout_child_age_0".equals(tag)) {
          Object viewsWithIds = tm0.h;
          // Four slots with tm0.h as the lookup. The RelativeLayout root is at slot 0, and three
          // tags are cleared through fields c, d and e.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, tm0.h);
          FrameLayout layout3 = (FrameLayout) bindings[3];
          TextView text2 = (TextView) bindings[2];
          RelativeLayout layout0 = (RelativeLayout) bindings[0];
          TextView text1 = (TextView) bindings[1];
          tm0 binding = new tm0(bindingComponent, view, layout3, text2, layout0, text1);
          binding.g = -1L;
          binding.c.setTag(null);
          binding.d.setTag(null);
          binding.e.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for layout_child_age is invalid. Received: "));
      }
      case 197: {
        if ("layout/layout_child_card_0".equals(tag)) {
          // Tag check only; the vm0 constructor receives the root and the component.
          return new vm0(view, bindingComponent);
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for layout_child_card is invalid. Received: "));
      }
      case 198: {
        // The comparison is exact, so the tag must read "layout/layout_child_caregory_header_0"
        // letter for letter.
        if ("layout/layout_child_caregory_header_0".equals(tag)) {
          Object viewsWithIds = xm0.c;
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, xm0.c);
          ImageView image2 = (ImageView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          // xm0 is given 0 as its third argument, like Mh0 and mi0. Its root's tag is cleared from
          // slot 0.
          xm0 binding = new xm0(bindingComponent, view, 0);
          binding.b = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for layout_child_caregory_header is invalid. Received: "));
      }
      case 199: {
        if ("layout/layout_child_caregory_item_0".equals(tag)) {
          Object viewsWithIds = zm0.d;
          // Two slots with zm0.d as the lookup. Only the root reaches zm0, and the tag of
          // binding.b is cleared.
          Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, zm0.d);
          TextView text1 = (TextView) bindings[1];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          zm0 binding = new zm0(bindingComponent, view, layout0);
          binding.c = -1L;
          binding.b.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for layout_child_caregory_item is invalid. Received: "));
      }
      case 200: {
        if ("layout/layout_child_footer_0".equals(tag)) {
          // Tag check only; the Bm0 constructor does the rest.
          return new Bm0(view, bindingComponent);
        }
        throw new IllegalArgumentException(yA.c(tag, "The tag for layout_child_footer is invalid. Received: "));
      }
    }
    // Reached only when the id has no case in this switch. The tag is never inspected on this
    // path, and the method returns null instead of throwing.
    return null;
  }

}
