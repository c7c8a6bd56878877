/*
 * Turns a layout id from 51 to 100 and an inflated root view into a ViewDataBinding for that
 * layout, after checking that the root view's tag names the expected layout. Each case takes one
 * of two paths. In the first, the view and component go straight to a binding constructor. In the
 * second, the case maps the view tree into an Object array with ViewDataBinding.mapBindings, casts
 * the slots it needs and builds the binding; it then sets a long field to -1L, clears view tags,
 * attaches the binding to the root and calls invalidateAll. A tag mismatch throws
 * IllegalArgumentException, and an id with no case yields null.
 */
package com.dordarix.dordarix;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.internal.B5;
import com.google.internal.Bo;
import com.google.internal.C4;
import com.google.internal.E4;
import com.google.internal.Em;
import com.google.internal.F5;
import com.google.internal.G4;
import com.google.internal.Gm;
import com.google.internal.Go;
import com.google.internal.Ht;
import com.google.internal.I4;
import com.google.internal.K4;
import com.google.internal.M4;
import com.google.internal.NG;
import com.google.internal.O4;
import com.google.internal.PG;
import com.google.internal.Q4;
import com.google.internal.S4;
import com.google.internal.TI1;
import com.google.internal.U4;
import com.google.internal.UG;
import com.google.internal.W4;
import com.google.internal.WG;
import com.google.internal.Y4;
import com.google.internal.YG;
import com.google.internal.a5;
import com.google.internal.aH;
import com.google.internal.c5;
import com.google.internal.cH;
import com.google.internal.dM;
import com.google.internal.dl;
import com.google.internal.e5;
import com.google.internal.eH;
import com.google.internal.fl;
import com.google.internal.fo;
import com.google.internal.fp;
import com.google.internal.g5;
import com.google.internal.ho;
import com.google.internal.i5;
import com.google.internal.iH;
import com.google.internal.jo;
import com.google.internal.k5;
import com.google.internal.m5;
import com.google.internal.mG;
import com.google.internal.o5;
import com.google.internal.q5;
import com.google.internal.s5;
import com.google.internal.uo;
import com.google.internal.vl;
import com.google.internal.ws;
import com.google.internal.yA;
import com.google.internal.zp;
import com.dordarix.dordarix.core.ui.bottomSheet.layout.calendar.stay.screen.item.CalendarLayout;
import com.dordarix.dordarix.core.ui.component.views.AlphaToolBar;
import com.dordarix.dordarix.core.utils.widgets.view.DisableSwipeViewPager;
import com.dordarix.dordarix.features.peopleCount.common.views.childAge.ChildAgeLayout;

/**
 * Extends the data binding library's DataBinderMapper. It declares no fields, so every lookup
 * depends only on the arguments passed in.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the generated binding for layout ids 51 to 100 after checking the root view's tag.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    // Dispatch uses internalId alone, and the tag is compared only after a case is chosen. A
    // correct tag paired with the wrong id therefore still throws. Each comparison calls equals on
    // the constant string, so a null tag fails the check and reaches the throw instead of raising
    // NullPointerException.
    switch(internalId) {
      case 51: {
        // The tag must equal this exact string, including the _0 suffix. Any other value goes to
        // the throw, whose message is whatever yA.c returns for the received tag and this prefix.
        if (!"layout/activity_review_content_list_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for activity_review_content_list is invalid. Received: "));
        }
        // No view mapping happens here: the root view and component go straight to the C4
        // constructor, and the new object is returned as is.
        return new C4(view, component);
      }
      case 52: {
        if (!"layout/activity_review_list_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for activity_review_list is invalid. Received: "));
        }
        Object viewsWithIds = E4.l;
        // mapBindings returns an array with exactly as many slots as its count argument. With 8
        // slots, the indices read below must stay within 0 to 7, and 7 is the highest used. E4.l
        // goes in as the viewsWithIds argument and null as includes.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, E4.l);
        // Each cast assumes the view found at that slot has this type. If the layout puts a
        // different widget there, the cast throws ClassCastException before any binding is built.
        ImageView imageView1 = (ImageView) bindings[1];
        ImageView imageView3 = (ImageView) bindings[3];
        TextView textView4 = (TextView) bindings[4];
        DisableSwipeViewPager viewPager7 = (DisableSwipeViewPager) bindings[7];
        TabLayout tabLayout6 = (TabLayout) bindings[6];
        TextView textView2 = (TextView) bindings[2];
        ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[5];
        // The constructor's parameters are positional. Swapping two views of the same type, such
        // as the TextViews from slots 4 and 2, would still compile but would bind the wrong view.
        E4 binding = new E4(component, view, imageView1, imageView3, textView4, viewPager7, tabLayout6, textView2);
        // Stores -1L, which has all 64 bits set, into k. This happens before any tag is cleared
        // and before invalidateAll runs.
        binding.k = -1L;
        // These tags are cleared only after mapBindings has already read the tree. Clearing them
        // before that call would leave the matching slots empty.
        binding.b.setTag(null);
        binding.c.setTag(null);
        binding.d.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.g.setTag(null);
        // setRootTag stores the binding on the root view so it can be found from that view later.
        // It runs after the root's plain tag has been cleared, so that clearing cannot erase what
        // it stores.
        binding.setRootTag(view);
        // invalidateAll runs last, so the first binding pass sees a fully built object with its
        // views and root already attached.
        binding.invalidateAll();
        return binding;
      }
      case 53: {
        if (!"layout/activity_review_photo_detail_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for activity_review_photo_detail is invalid. Received: "));
        }
        Object viewsWithIds = G4.s;
        // Sixteen slots means indices 0 to 15, and slot 15 is the highest read here. Adding views
        // to this layout means raising this count along with the slot numbers.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, G4.s);
        ImageView imageView1 = (ImageView) bindings[1];
        NestedScrollView scrollView14 = (NestedScrollView) bindings[14];
        TextView textView7 = (TextView) bindings[7];
        NestedScrollView scrollView13 = (NestedScrollView) bindings[13];
        TextView textView6 = (TextView) bindings[6];
        ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[11];
        TextView textView4 = (TextView) bindings[4];
        ImageView imageView12 = (ImageView) bindings[12];
        TextView textView5 = (TextView) bindings[5];
        ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
        RecyclerView recyclerView3 = (RecyclerView) bindings[3];
        ImageView imageView15 = (ImageView) bindings[15];
        TextView textView9 = (TextView) bindings[9];
        ConstraintLayout constraintLayout10 = (ConstraintLayout) bindings[10];
        TextView textView2 = (TextView) bindings[2];
        // Eleven views go to G4, in the constructor's positional order, which does not follow the
        // slot order: slot 7 comes before slot 13, and slot 2 comes last.
        G4 binding = new G4(component, view, imageView1, textView7, scrollView13, textView6, textView4, textView5,
            constraintLayout8, recyclerView3, imageView15, textView9, textView2);
        // As in the E4 case, the field set to -1L here, r, is written before any tag clearing and
        // before invalidateAll.
        binding.r = -1L;
        binding.b.setTag(null);
        binding.c.setTag(null);
        binding.e.setTag(null);
        binding.f.setTag(null);
        binding.g.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.h.setTag(null);
        binding.i.setTag(null);
        binding.k.setTag(null);
        binding.l.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 54: {
        if (!"layout/activity_review_photo_detail_stay_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for activity_review_photo_detail_stay is invalid. Received: "));
        }
        Object viewsWithIds = I4.r;
        // Nineteen slots means indices 0 to 18, and slot 18 is read. This is one of the larger
        // maps in this method, so the count must track the highest slot in the layout.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 19, null, I4.r);
        ImageView imageView10 = (ImageView) bindings[10];
        TextView textView8 = (TextView) bindings[8];
        NestedScrollView scrollView16 = (NestedScrollView) bindings[16];
        ConstraintLayout constraintLayout12 = (ConstraintLayout) bindings[12];
        ImageView imageView15 = (ImageView) bindings[15];
        TextView textView3 = (TextView) bindings[3];
        ConstraintLayout constraintLayout17 = (ConstraintLayout) bindings[17];
        TextView textView7 = (TextView) bindings[7];
        TextView textView2 = (TextView) bindings[2];
        TextView textView4 = (TextView) bindings[4];
        RecyclerView recyclerView11 = (RecyclerView) bindings[11];
        TextView textView6 = (TextView) bindings[6];
        ImageView imageView18 = (ImageView) bindings[18];
        TextView textView5 = (TextView) bindings[5];
        ImageView imageView14 = (ImageView) bindings[14];
        ConstraintLayout constraintLayout13 = (ConstraintLayout) bindings[13];
        ConstraintLayout constraintLayout9 = (ConstraintLayout) bindings[9];
        TextView textView1 = (TextView) bindings[1];
        // Fourteen views are passed in positional order. The view from slot 1 is the last argument
        // even though its slot number is the lowest.
        I4 binding = new I4(component, view, imageView10, textView8, scrollView16, constraintLayout12, textView3,
            constraintLayout17, textView7, textView2, textView4, recyclerView11, textView6, imageView18, textView5,
            textView1);
        // q is set to -1L before the eight setTag(null) calls and the root-tag step that follow.
        binding.q = -1L;
        binding.c.setTag(null);
        binding.f.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.h.setTag(null);
        binding.i.setTag(null);
        binding.j.setTag(null);
        binding.l.setTag(null);
        binding.n.setTag(null);
        binding.o.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 55: {
        if (!"layout/activity_review_photos_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for activity_review_photos is invalid. Received: "));
        }
        Object viewsWithIds = K4.j;
        // Five slots, indices 0 to 4. K4.j is the viewsWithIds argument.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, K4.j);
        ImageView imageView1 = (ImageView) bindings[1];
        RecyclerView recyclerView3 = (RecyclerView) bindings[3];
        ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
        TextView textView2 = (TextView) bindings[2];
        // K4 receives three views: an ImageView, a RecyclerView and a TextView, taken from slots
        // 1, 3 and 2 in that order.
        K4 binding = new K4(component, view, imageView1, recyclerView3, textView2);
        binding.i = -1L;
        binding.b.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.c.setTag(null);
        binding.d.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 56: {
        if (!"layout/activity_review_write_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for activity_review_write is invalid. Received: "));
        }
        Object viewsWithIds = M4.d;
        // Only two slots, 0 and 1. Slot 0 must cast to ConstraintLayout further down, or the case
        // throws.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, M4.d);
        FrameLayout frameLayout1 = (FrameLayout) bindings[1];
        // M4 gets just the component, the view and the int 0. None of the mapped views is passed
        // to it.
        M4 binding = new M4(component, view, 0);
        // Only the field c is set to -1L here, since this binding clears no view tags other than
        // the root's.
        binding.c = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 57: {
        if (!"layout/activity_review_write_element_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for activity_review_write_element is invalid. Received: "));
        }
        // Like the C4 case, this one hands the view and component straight to the O4 constructor
        // with no mapping in this method.
        return new O4(view, component);
      }
      case 58: {
        if (!"layout/activity_search_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for activity_search is invalid. Received: "));
        }
        Object viewsWithIds = Q4.g;
        // Three slots. The root in slot 0 is a RelativeLayout, and it is passed into Q4 rather
        // than cleared through the array.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, Q4.g);
        RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
        TabLayout tabLayout1 = (TabLayout) bindings[1];
        DisableSwipeViewPager viewPager2 = (DisableSwipeViewPager) bindings[2];
        // Q4 takes the root, the TabLayout and the DisableSwipeViewPager. Only the view stored in
        // b has its tag cleared afterward.
        Q4 binding = new Q4(component, view, relativeLayout0, tabLayout1, viewPager2);
        binding.f = -1L;
        binding.b.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 59: {
        if (!"layout/activity_setting_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for activity_setting is invalid. Received: "));
        }
        // S4 is built from the view and component alone, and the tag check is the only work done
        // here.
        return new S4(view, component);
      }
      case 60: {
        if (!"layout/activity_shipping_address_management_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for activity_shipping_address_management is invalid. Received: "));
        }
        Object includes = U4.l;
        // Unlike most cases, the includes argument here is U4.l, not null, and U4.m is the
        // viewsWithIds argument. With includes supplied, slot 5 holds the binding of an included
        // layout rather than a View, which is why it is cast to TI1.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, U4.l, U4.m);
        TextView textView6 = (TextView) bindings[6];
        TextView textView4 = (TextView) bindings[4];
        ImageView imageView7 = (ImageView) bindings[7];
        TextView textView8 = (TextView) bindings[8];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
        RecyclerView recyclerView3 = (RecyclerView) bindings[3];
        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
        TI1 include5 = (TI1) bindings[5];
        // The included TI1 binding is passed to the constructor together with five views. The
        // order must match U4's parameters.
        U4 binding = new U4(component, view, textView6, textView4, constraintLayout2, recyclerView3, constraintLayout1,
            include5);
        binding.k = -1L;
        binding.c.setTag(null);
        binding.d.setTag(null);
        binding.e.setTag(null);
        binding.f.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setContainedBinding makes this U4 the containing binding of g, so rebinds that g
        // requests are routed through this binding. The link is made before setRootTag and
        // invalidateAll so it is already in place on the first pass.
        binding.setContainedBinding(binding.g);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 61: {
        if (!"layout/activity_shipping_address_update_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for activity_shipping_address_update is invalid. Received: "));
        }
        // W4 is built directly from the view and component once the tag matches.
        return new W4(view, component);
      }
      case 62: {
        if (!"layout/activity_stay_calendar_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for activity_stay_calendar is invalid. Received: "));
        }
        // Y4 is built directly from the view and component once the tag matches.
        return new Y4(view, component);
      }
      case 63: {
        if (!"layout/activity_stay_payment_complete_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for activity_stay_payment_complete is invalid. Received: "));
        }
        // a5 is built directly from the view and component once the tag matches.
        return new a5(view, component);
      }
      case 64: {
        if (!"layout/activity_stay_payment_detail_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for activity_stay_payment_detail is invalid. Received: "));
        }
        Object viewsWithIds = c5.g;
        // Four slots, 0 to 3. Slot 0 is a LinearLayout root here, unlike the ConstraintLayout
        // roots in most nearby cases.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, c5.g);
        ImageView imageView2 = (ImageView) bindings[2];
        RecyclerView recyclerView3 = (RecyclerView) bindings[3];
        TextView textView1 = (TextView) bindings[1];
        // c5 takes the ImageView from slot 2, the RecyclerView from slot 3 and the TextView from
        // slot 1, in that order.
        c5 binding = new c5(component, view, imageView2, recyclerView3, textView1);
        binding.f = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.d.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 65: {
        if (!"layout/activity_stay_product_detail_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for activity_stay_product_detail is invalid. Received: "));
        }
        // e5 is built directly from the view and component once the tag matches.
        return new e5(view, component);
      }
      case 66: {
        if (!"layout/activity_stay_ready_to_payment_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for activity_stay_ready_to_payment is invalid. Received: "));
        }
        Object viewsWithIds = g5.i;
        // Seven slots, 0 to 6. g5.i is the viewsWithIds argument.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, g5.i);
        ImageView imageView4 = (ImageView) bindings[4];
        ConstraintLayout constraintLayout6 = (ConstraintLayout) bindings[6];
        TextView textView2 = (TextView) bindings[2];
        RecyclerView recyclerView5 = (RecyclerView) bindings[5];
        TextView textView1 = (TextView) bindings[1];
        ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
        // g5 receives five views, ordered by its parameter list rather than by slot: slot 4 comes
        // first and slot 1 comes fifth.
        g5 binding = new g5(component, view, imageView4, constraintLayout6, textView2, recyclerView5, textView1);
        binding.h = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.d.setTag(null);
        binding.f.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 67: {
        if (!"layout/activity_stay_review_upload_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for activity_stay_review_upload is invalid. Received: "));
        }
        // i5 is built directly from the view and component once the tag matches.
        return new i5(view, component);
      }
      case 68: {
        if (!"layout/activity_stay_room_detail_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for activity_stay_room_detail is invalid. Received: "));
        }
        Object viewsWithIds = k5.i;
        // Six slots, 0 to 5. k5.i is the viewsWithIds argument.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, k5.i);
        ImageView imageView4 = (ImageView) bindings[4];
        ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
        TextView textView2 = (TextView) bindings[2];
        RecyclerView recyclerView5 = (RecyclerView) bindings[5];
        TextView textView1 = (TextView) bindings[1];
        // k5 receives four views: the ImageView from slot 4, the TextView from slot 2, the
        // RecyclerView from slot 5 and the TextView from slot 1.
        k5 binding = new k5(component, view, imageView4, textView2, recyclerView5, textView1);
        binding.h = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.c.setTag(null);
        binding.e.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 69: {
        if (!"layout/activity_supported_categories_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for activity_supported_categories is invalid. Received: "));
        }
        Object viewsWithIds = m5.g;
        // Three slots. Slot 0 is a RelativeLayout root and slot 2 is the custom AlphaToolBar, so
        // both casts depend on the layout keeping those widget types.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, m5.g);
        RecyclerView recyclerView1 = (RecyclerView) bindings[1];
        AlphaToolBar toolBar2 = (AlphaToolBar) bindings[2];
        // m5 gets the RecyclerView and the toolbar. The root's tag is cleared separately through
        // the array.
        m5 binding = new m5(component, view, recyclerView1, toolBar2);
        binding.f = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        binding.b.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 70: {
        if (!"layout/activity_ticket_type_buy_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for activity_ticket_type_buy is invalid. Received: "));
        }
        // o5 is built directly from the view and component once the tag matches.
        return new o5(view, component);
      }
      case 71: {
        if (!"layout/activity_welcome_page_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for activity_welcome_page is invalid. Received: "));
        }
        Object viewsWithIds = q5.h;
        // Seven slots, 0 to 6. This time the ConstraintLayout root in slot 0 is handed to the
        // constructor instead of being cleared through the array.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, q5.h);
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView1 = (ImageView) bindings[1];
        ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[5];
        TextView textView4 = (TextView) bindings[4];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        CardView cardView3 = (CardView) bindings[3];
        // q5 receives four views: slots 1, 5, 0 and 3, with the CardView from slot 3 last.
        q5 binding = new q5(component, view, imageView1, constraintLayout5, constraintLayout0, cardView3);
        binding.g = -1L;
        binding.d.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 72: {
        if (!"layout/activity_withdrawal_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for activity_withdrawal is invalid. Received: "));
        }
        Object includes = s5.l;
        // Twenty-nine slots, indices 0 to 28, the largest map in this method. The includes
        // argument is s5.l and viewsWithIds is s5.m, so slot 3 carries the included TI1 binding
        // rather than a View.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 29, s5.l, s5.m);
        TextView textView28 = (TextView) bindings[28];
        RelativeLayout relativeLayout16 = (RelativeLayout) bindings[16];
        View view24 = (View) bindings[24];
        ImageView imageView4 = (ImageView) bindings[4];
        RelativeLayout relativeLayout12 = (RelativeLayout) bindings[12];
        TextView textView5 = (TextView) bindings[5];
        TextView textView6 = (TextView) bindings[6];
        TI1 include3 = (TI1) bindings[3];
        TextView textView17 = (TextView) bindings[17];
        TextView textView2 = (TextView) bindings[2];
        TextView textView19 = (TextView) bindings[19];
        ImageView imageView18 = (ImageView) bindings[18];
        TextView textView13 = (TextView) bindings[13];
        TextView textView1 = (TextView) bindings[1];
        TextView textView15 = (TextView) bindings[15];
        ImageView imageView14 = (ImageView) bindings[14];
        TextView textView27 = (TextView) bindings[27];
        CheckBox checkBox26 = (CheckBox) bindings[26];
        LinearLayout linearLayout25 = (LinearLayout) bindings[25];
        TextView textView23 = (TextView) bindings[23];
        TextView textView22 = (TextView) bindings[22];
        TextView textView21 = (TextView) bindings[21];
        TextView textView20 = (TextView) bindings[20];
        TextView textView11 = (TextView) bindings[11];
        TextView textView9 = (TextView) bindings[9];
        TextView textView7 = (TextView) bindings[7];
        TextView textView8 = (TextView) bindings[8];
        TextView textView10 = (TextView) bindings[10];
        // s5 takes seven of the mapped entries, among them the plain View from slot 24, the
        // included binding from slot 3 and the CheckBox from slot 26.
        s5 binding = new s5(component, view, textView28, view24, include3, textView2, textView1, checkBox26,
            linearLayout25);
        binding.k = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // As with U4, the contained binding is linked to this s5 before the remaining tags are
        // cleared, the root tag is set and invalidateAll runs.
        binding.setContainedBinding(binding.d);
        binding.e.setTag(null);
        binding.f.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 73: {
        if (!"layout/age_select_item_layout_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for age_select_item_layout is invalid. Received: "));
        }
        // Both includes and viewsWithIds are null here, so only tagged views fill the two slots, 0
        // and 1.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
        FrameLayout frameLayout0 = (FrameLayout) bindings[0];
        TextView textView1 = (TextView) bindings[1];
        // B5 gets the FrameLayout root from slot 0 and the TextView from slot 1. Both have their
        // tags cleared through the binding's own fields.
        B5 binding = new B5(component, view, frameLayout0, textView1);
        binding.e = -1L;
        binding.b.setTag(null);
        binding.c.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 74: {
        if (!"layout/age_select_layout_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for age_select_layout is invalid. Received: "));
        }
        // F5 is built directly from the view and component once the tag matches.
        return new F5(view, component);
      }
      case 75: {
        if (!"layout/bottom_sheet_cold_start_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for bottom_sheet_cold_start is invalid. Received: "));
        }
        Object viewsWithIds = dl.g;
        // Three slots, with dl.g as the viewsWithIds argument. The root in slot 0 is a
        // LinearLayout.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, dl.g);
        RecyclerView recyclerView2 = (RecyclerView) bindings[2];
        TextView textView1 = (TextView) bindings[1];
        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
        // dl takes the root view first and the component last, the reverse of the component-first
        // order most constructors here use. Reordering these arguments to match the others would
        // not fit its parameter list.
        dl binding = new dl(view, linearLayout0, textView1, recyclerView2, component);
        binding.f = -1L;
        binding.d.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 76: {
        if (!"layout/bottom_sheet_content_map_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for bottom_sheet_content_map is invalid. Received: "));
        }
        Object viewsWithIds = fl.f;
        // Two slots. fl follows the same view-first, component-last argument order as dl.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, fl.f);
        RecyclerView recyclerView1 = (RecyclerView) bindings[1];
        FrameLayout frameLayout0 = (FrameLayout) bindings[0];
        fl binding = new fl(view, frameLayout0, recyclerView1, component);
        binding.e = -1L;
        binding.c.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 77: {
        if (!"layout/bottom_sheet_sort_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for bottom_sheet_sort is invalid. Received: "));
        }
        Object viewsWithIds = vl.e;
        // Two slots, 0 and 1. vl receives only the RecyclerView, and the ConstraintLayout root is
        // cleared through the array.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, vl.e);
        RecyclerView recyclerView1 = (RecyclerView) bindings[1];
        vl binding = new vl(component, view, recyclerView1);
        binding.d = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 78: {
        if (!"layout/btn_cold_start_location_menu_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for btn_cold_start_location_menu is invalid. Received: "));
        }
        Object viewsWithIds = Em.e;
        // Three slots. The LinearLayout root goes into Em, using the view-first constructor order.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, Em.e);
        TextView textView1 = (TextView) bindings[1];
        ImageView imageView2 = (ImageView) bindings[2];
        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
        // The ImageView from slot 2 is mapped but Em receives only the root and the TextView from
        // slot 1.
        Em binding = new Em(view, linearLayout0, textView1, component);
        binding.d = -1L;
        binding.b.setTag(null);
        binding.c.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 79: {
        if (!"layout/btn_recommend_space_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for btn_recommend_space is invalid. Received: "));
        }
        Object viewsWithIds = Gm.h;
        // Four slots, 0 to 3. Gm takes the ConstraintLayout root directly, so no separate root
        // clear through the array is needed.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, Gm.h);
        ImageView imageView3 = (ImageView) bindings[3];
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        TextView textView2 = (TextView) bindings[2];
        TextView textView1 = (TextView) bindings[1];
        Gm binding = new Gm(component, view, imageView3, constraintLayout0, textView2, textView1);
        binding.g = -1L;
        binding.c.setTag(null);
        binding.d.setTag(null);
        binding.e.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 80: {
        if (!"layout/calendar_activity_item_layout_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for calendar_activity_item_layout is invalid. Received: "));
        }
        // Three slots with null viewsWithIds. fo uses the view-first order and clears three view
        // tags through its fields.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
        TextView textView1 = (TextView) bindings[1];
        TextView textView2 = (TextView) bindings[2];
        FrameLayout frameLayout0 = (FrameLayout) bindings[0];
        fo binding = new fo(view, frameLayout0, textView1, textView2, component);
        binding.f = -1L;
        binding.b.setTag(null);
        binding.c.setTag(null);
        binding.d.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 81: {
        if (!"layout/calendar_activity_layout_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for calendar_activity_layout is invalid. Received: "));
        }
        Object viewsWithIds = ho.f;
        // Two slots. ho follows the view-first order with the FrameLayout root and the
        // RecyclerView.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ho.f);
        RecyclerView recyclerView1 = (RecyclerView) bindings[1];
        FrameLayout frameLayout0 = (FrameLayout) bindings[0];
        ho binding = new ho(view, frameLayout0, recyclerView1, component);
        binding.e = -1L;
        binding.c.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 82: {
        if (!"layout/calendar_activity_view_pager_layout_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for calendar_activity_view_pager_layout is invalid. Received: "));
        }
        Object viewsWithIds = jo.g;
        // Three slots. Slot 2 must be the custom CalendarLayout and slot 0 a LinearLayout root.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, jo.g);
        CalendarLayout calendarLayout2 = (CalendarLayout) bindings[2];
        TextView textView1 = (TextView) bindings[1];
        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
        // jo takes the calendar, the TextView and the root in that order, with the component
        // first.
        jo binding = new jo(component, view, calendarLayout2, textView1, linearLayout0);
        binding.f = -1L;
        binding.c.setTag(null);
        binding.d.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 83: {
        if (!"layout/calendar_filed_body_layout_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for calendar_filed_body_layout is invalid. Received: "));
        }
        Object viewsWithIds = uo.k;
        // Seven slots, 0 to 6. Slot 3 is cast only to View, so any widget type fits there.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, uo.k);
        ImageView imageView6 = (ImageView) bindings[6];
        View view3 = (View) bindings[3];
        TextView textView1 = (TextView) bindings[1];
        FrameLayout frameLayout2 = (FrameLayout) bindings[2];
        RecyclerView recyclerView4 = (RecyclerView) bindings[4];
        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
        // uo receives seven views including the LinearLayout root from slot 0. Tags are cleared
        // only on the fields d and h.
        uo binding = new uo(component, view, imageView6, view3, textView1, frameLayout2, recyclerView4, linearLayout5,
            linearLayout0);
        binding.j = -1L;
        binding.d.setTag(null);
        binding.h.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 84: {
        if (!"layout/calendar_filed_layout_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for calendar_filed_layout is invalid. Received: "));
        }
        Object viewsWithIds = Bo.d;
        // Two slots, 0 and 1. Bo receives only the FrameLayout root.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, Bo.d);
        RecyclerView recyclerView1 = (RecyclerView) bindings[1];
        FrameLayout frameLayout0 = (FrameLayout) bindings[0];
        Bo binding = new Bo(component, view, frameLayout0);
        binding.c = -1L;
        ((FrameLayout) binding.b).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 85: {
        if (!"layout/calendar_item_layout_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for calendar_item_layout is invalid. Received: "));
        }
        Object viewsWithIds = Go.g;
        // Three slots. Go uses the view-first order and receives the root, the ImageView from slot
        // 1 and the TextView from slot 2.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, Go.g);
        TextView textView2 = (TextView) bindings[2];
        FrameLayout frameLayout0 = (FrameLayout) bindings[0];
        ImageView imageView1 = (ImageView) bindings[1];
        Go binding = new Go(view, frameLayout0, imageView1, textView2, component);
        binding.f = -1L;
        binding.c.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 86: {
        if (!"layout/calendar_selected_day_item_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for calendar_selected_day_item is invalid. Received: "));
        }
        // Four slots with null viewsWithIds. All four views, the root included, are handed to fp
        // and cleared through its fields b to e.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
        TextView textView1 = (TextView) bindings[1];
        TextView textView3 = (TextView) bindings[3];
        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
        TextView textView2 = (TextView) bindings[2];
        fp binding = new fp(component, view, textView1, textView3, linearLayout0, textView2);
        binding.g = -1L;
        binding.b.setTag(null);
        binding.c.setTag(null);
        binding.d.setTag(null);
        binding.e.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 87: {
        if (!"layout/calendar_view_pager_layout_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for calendar_view_pager_layout is invalid. Received: "));
        }
        Object viewsWithIds = zp.g;
        // Three slots. zp receives the FrameLayout from slot 2, the LinearLayout root and the
        // TabLayout from slot 1.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, zp.g);
        FrameLayout frameLayout2 = (FrameLayout) bindings[2];
        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
        TabLayout tabLayout1 = (TabLayout) bindings[1];
        zp binding = new zp(component, view, frameLayout2, linearLayout0, tabLayout1);
        binding.f = -1L;
        binding.c.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 88: {
        if (!"layout/cateogry_stay_tag_item_layout_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for cateogry_stay_tag_item_layout is invalid. Received: "));
        }
        Object viewsWithIds = ws.f;
        // Two slots. ws takes the FrameLayout root and the TextView, and clears only the tag of
        // the view it keeps in b.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ws.f);
        FrameLayout frameLayout0 = (FrameLayout) bindings[0];
        TextView textView1 = (TextView) bindings[1];
        ws binding = new ws(component, view, frameLayout0, textView1);
        binding.e = -1L;
        binding.b.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 89: {
        if (!"layout/child_age_layout_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for child_age_layout is invalid. Received: "));
        }
        Object viewsWithIds = Ht.e;
        // Two slots. Slot 1 must be the custom ChildAgeLayout, and slot 0 a FrameLayout root.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, Ht.e);
        ChildAgeLayout childAgeLayout1 = (ChildAgeLayout) bindings[1];
        // Ht receives only the ChildAgeLayout. The root's tag is cleared through the array just
        // after this.
        Ht binding = new Ht(component, view, childAgeLayout1);
        binding.d = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 90: {
        if (!"layout/curation_viewholder_layout_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for curation_viewholder_layout is invalid. Received: "));
        }
        Object viewsWithIds = mG.f;
        // Three slots. mG uses the view-first order and does not take the LinearLayout root, which
        // is cleared through the array instead.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, mG.f);
        RecyclerView recyclerView2 = (RecyclerView) bindings[2];
        TextView textView1 = (TextView) bindings[1];
        mG binding = new mG(view, textView1, recyclerView2, component);
        binding.e = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.c.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 91: {
        if (!"layout/custom_prodyct_tab_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for custom_prodyct_tab is invalid. Received: "));
        }
        Object viewsWithIds = NG.f;
        // Three slots. NG takes both TextViews, and the LinearLayout root in slot 0 is cleared
        // through the array.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, NG.f);
        TextView textView1 = (TextView) bindings[1];
        TextView textView2 = (TextView) bindings[2];
        NG binding = new NG(component, view, textView1, textView2);
        binding.e = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.b.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 92: {
        if (!"layout/custom_reservation_tab_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for custom_reservation_tab is invalid. Received: "));
        }
        Object viewsWithIds = PG.f;
        // Two slots. PG takes the FrameLayout root and the TextView.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, PG.f);
        FrameLayout frameLayout0 = (FrameLayout) bindings[0];
        TextView textView1 = (TextView) bindings[1];
        PG binding = new PG(component, view, frameLayout0, textView1);
        binding.e = -1L;
        binding.b.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 93: {
        if (!"layout/custom_tab_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for custom_tab is invalid. Received: "));
        }
        Object viewsWithIds = UG.f;
        // Two slots. This case follows the same shape as PG, with UG taking the FrameLayout root
        // and the TextView.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, UG.f);
        FrameLayout frameLayout0 = (FrameLayout) bindings[0];
        TextView textView1 = (TextView) bindings[1];
        UG binding = new UG(component, view, frameLayout0, textView1);
        binding.e = -1L;
        binding.b.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 94: {
        if (!"layout/custom_tab_calendar_list_bottom_bar_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for custom_tab_calendar_list_bottom_bar is invalid. Received: "));
        }
        Object viewsWithIds = WG.g;
        // Three slots. Slot 2 is cast only to View, so any widget type fits there.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, WG.g);
        View view2 = (View) bindings[2];
        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
        TextView textView1 = (TextView) bindings[1];
        // WG receives the plain View, the LinearLayout root and the TextView.
        WG binding = new WG(component, view, view2, linearLayout0, textView1);
        binding.f = -1L;
        binding.c.setTag(null);
        binding.d.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 95: {
        if (!"layout/custom_tab_cateogry_stay_item_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for custom_tab_cateogry_stay_item is invalid. Received: "));
        }
        // Two slots with null viewsWithIds. YG gets only the TextView, and the ConstraintLayout
        // root is cleared through the array.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
        TextView textView1 = (TextView) bindings[1];
        YG binding = new YG(component, view, textView1);
        binding.d = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.b.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 96: {
        if (!"layout/custom_tab_content_list_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for custom_tab_content_list is invalid. Received: "));
        }
        // Two slots with null viewsWithIds. aH receives the FrameLayout root and the TextView and
        // clears both of their tags.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
        FrameLayout frameLayout0 = (FrameLayout) bindings[0];
        TextView textView1 = (TextView) bindings[1];
        aH binding = new aH(component, view, frameLayout0, textView1);
        binding.e = -1L;
        binding.b.setTag(null);
        binding.c.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 97: {
        if (!"layout/custom_tab_content_list_primary_black_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for custom_tab_content_list_primary_black is invalid. Received: "));
        }
        Object viewsWithIds = cH.f;
        // Two slots. The root here is a ConstraintLayout rather than the FrameLayout used by the
        // neighbouring tab cases.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, cH.f);
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        TextView textView1 = (TextView) bindings[1];
        cH binding = new cH(component, view, constraintLayout0, textView1);
        binding.e = -1L;
        binding.b.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 98: {
        if (!"layout/custom_tab_favorite_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for custom_tab_favorite is invalid. Received: "));
        }
        // Three slots with null viewsWithIds. eH takes the LinearLayout root and both TextViews
        // and clears all three tags.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
        TextView textView1 = (TextView) bindings[1];
        TextView textView2 = (TextView) bindings[2];
        eH binding = new eH(component, view, linearLayout0, textView1, textView2);
        binding.f = -1L;
        binding.b.setTag(null);
        binding.c.setTag(null);
        binding.d.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 99: {
        if (!"layout/custom_tab_theme_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for custom_tab_theme is invalid. Received: "));
        }
        Object viewsWithIds = iH.h;
        // Four slots, 0 to 3. Slot 3 is cast only to View, and slot 2 to ConstraintLayout.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, iH.h);
        View view3 = (View) bindings[3];
        FrameLayout frameLayout0 = (FrameLayout) bindings[0];
        TextView textView1 = (TextView) bindings[1];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
        // iH receives all four mapped entries, the FrameLayout root among them.
        iH binding = new iH(component, view, view3, frameLayout0, textView1, constraintLayout2);
        binding.g = -1L;
        binding.c.setTag(null);
        binding.d.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 100: {
        if (!"layout/dialog_base_0".equals(tag)) {
          throw new IllegalArgumentException(yA.c(tag, "The tag for dialog_base is invalid. Received: "));
        }
        Object viewsWithIds = dM.d;
        // Six slots, 0 to 5. dM.d is the viewsWithIds argument.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, dM.d);
        View view4 = (View) bindings[4];
        TextView textView2 = (TextView) bindings[2];
        TextView textView1 = (TextView) bindings[1];
        TextView textView3 = (TextView) bindings[3];
        TextView textView5 = (TextView) bindings[5];
        // dM receives only the plain View from slot 4. The ConstraintLayout root's tag is cleared
        // through the array.
        dM binding = new dM(component, view, view4);
        binding.c = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
    }
    // Reached only when internalId matches no case. Every id from 51 to 100 has a case that either
    // returns or throws, so null here means the id was outside that range.
    return null;
  }

}
