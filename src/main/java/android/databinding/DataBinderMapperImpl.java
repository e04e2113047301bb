/*
 * Maps layout resource ids, the string tags stored on the root views of those layouts, and the
 * generated binding classes, so that a binding object can be created for an inflated view.
 * getDataBinder takes a layout id and a view, checks that the view's tag names the same layout,
 * and wraps the view in the matching binding class. getLayoutId runs the other way and turns such
 * a tag back into its layout id. The two switches list the same layouts, so an id that getLayoutId
 * returns for a tag can be passed to getDataBinder along with a view carrying that tag.
 * convertBrIdToString resolves numeric variable ids through a one-entry key table, and the class
 * keeps no instance state.
 */
package android.databinding;

import android.view.View;

import com.norvador.parking.R;
import com.norvador.parking.databinding.ActivityAgreementDetailBinding;
import com.norvador.parking.databinding.ActivityAllOrderBinding;
import com.norvador.parking.databinding.ActivityBindingPhoneNumBinding;
import com.norvador.parking.databinding.ActivityBrandChoseBinding;
import com.norvador.parking.databinding.ActivityBrandXinghaoChoseBinding;
import com.norvador.parking.databinding.ActivityCartAddBinding;
import com.norvador.parking.databinding.ActivityCartBrandListBinding;
import com.norvador.parking.databinding.ActivityCartBrandModelListBinding;
import com.norvador.parking.databinding.ActivityCartParkManagerBinding;
import com.norvador.parking.databinding.ActivityErrorPageBinding;
import com.norvador.parking.databinding.ActivityExtranceDetailsBinding;
import com.norvador.parking.databinding.ActivityFadanIndexBinding;
import com.norvador.parking.databinding.ActivityFadanMapBinding;
import com.norvador.parking.databinding.ActivityFadanOrderConfirmBinding;
import com.norvador.parking.databinding.ActivityFadanOrderDetailBinding;
import com.norvador.parking.databinding.ActivityLancherBinding;
import com.norvador.parking.databinding.ActivityLoginBinding;
import com.norvador.parking.databinding.ActivityMapSearchBinding;
import com.norvador.parking.databinding.ActivityMessageBinding;
import com.norvador.parking.databinding.ActivityMessageDetailListBinding;
import com.norvador.parking.databinding.ActivityMessageQiangdanDetailListBinding;
import com.norvador.parking.databinding.ActivityMyCollectionBinding;
import com.norvador.parking.databinding.ActivityMyCouponBinding;
import com.norvador.parking.databinding.ActivityMyWalletBinding;
import com.norvador.parking.databinding.ActivityOrderDetailPageBinding;
import com.norvador.parking.databinding.ActivityOrderEnsureBinding;
import com.norvador.parking.databinding.ActivityParkFailBinding;
import com.norvador.parking.databinding.ActivityParkLibDetailBinding;
import com.norvador.parking.databinding.ActivityParkListBinding;
import com.norvador.parking.databinding.ActivityParkOrderDetailBinding;
import com.norvador.parking.databinding.ActivityParkOrderPayBinding;
import com.norvador.parking.databinding.ActivityParkSuccessfulBinding;
import com.norvador.parking.databinding.ActivityPaySuccessfulBinding;
import com.norvador.parking.databinding.ActivityPaymentSettingBinding;
import com.norvador.parking.databinding.ActivityPersonalInformationBinding;
import com.norvador.parking.databinding.ActivityPersonalinfoBBinding;
import com.norvador.parking.databinding.ActivityPersonalinfoBinding;
import com.norvador.parking.databinding.ActivityRePayOrderBinding;
import com.norvador.parking.databinding.ActivityUgcActCachBinding;
import com.norvador.parking.databinding.ActivityUgcAddParkBinding;
import com.norvador.parking.databinding.ActivityUgcDituChoseBinding;
import com.norvador.parking.databinding.ActivityUgcMainBinding;
import com.norvador.parking.databinding.ActivityUgcParkDetailBinding;
import com.norvador.parking.databinding.ActivityUgcParkUserDetailBinding;
import com.norvador.parking.databinding.ActivityUgcTopNewBinding;
import com.norvador.parking.databinding.ActivityUgcTopuserBinding;
import com.norvador.parking.databinding.ActivityUgcUserBinding;
import com.norvador.parking.databinding.ActivityWalletBalanceBinding;
import com.norvador.parking.databinding.ActivityWelfareDetailBinding;
import com.norvador.parking.databinding.ActivityWithdrawBinding;
import com.norvador.parking.databinding.ActivityWithdrawRecordBinding;
import com.norvador.parking.databinding.FragmentUgcAddParkFirstBinding;
import com.norvador.parking.databinding.FragmentUgcAddParkSecondBinding;
import com.norvador.parking.databinding.FragmentUgcAddParkThreeBinding;

/**
 * Concrete DataBinderMapper that answers lookups by switching over compile-time constants rather
 * than consulting any map or registry. Every binding class it can return is imported above and
 * built with the same two-argument constructor shape, taking the component and the root view.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Has no fields to set up. One instance can serve any number of lookups in any order, since no
   * call changes state that a later call reads.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for a single-root layout. It first picks the case by layoutId, then insists
   * that the view's tag equals the one tag string that case accepts. Three outcomes are possible:
   * a new binding object, an exception for a missing or mismatched tag, or null when layoutId
   * matches no case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The tag is read once, before the switch, so every case compares against the same value. A
    // null view fails here with a NullPointerException even when layoutId would have matched no
    // case and returned null.
    final Object tag = view.getTag();
    // Java requires case labels to be compile-time constants, so each R.layout field used below
    // must be a constant int. Two layouts resolving to the same value would not compile, which
    // keeps every layout id mapped to at most one case.
    switch(layoutId) {
      case  R.layout.activity_agreement_detail: {
        // Rejects an untagged view with a plain RuntimeException, which is distinct from the
        // IllegalArgumentException used below for a tag that is present but wrong. Callers that
        // catch one type will not catch the other.
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The literal is the receiver of equals, and tag is an Object. A tag that is not a String,
        // or a String differing in any character or in case, compares false and drops through to
        // the throw. For example, "layout/activity_agreement_detail_0" matches, while
        // "Layout/activity_agreement_detail_0" does not.
        if ("layout/activity_agreement_detail_0".equals(tag)) {
          // The component passed in is handed to the binding unchanged, and so is the view whose
          // tag was just checked. This mapper never creates or substitutes either one.
          return new ActivityAgreementDetailBinding(bindingComponent, view);
        }
        // Reached when the tag is present but names a different layout or a different suffix.
        // String concatenation calls toString on the tag, so the message shows exactly what the
        // view carried, such as "Received: layout/activity_all_order_0".
        throw new IllegalArgumentException("The tag for activity_agreement_detail is invalid. Received: " + tag);
      }
      // Follows the same three-step pattern as the case above: null check, exact string match,
      // then construct or throw. Only the layout id, the expected tag and the binding class change
      // from case to case.
      case  R.layout.activity_all_order: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_all_order_0".equals(tag)) {
          return new ActivityAllOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_order is invalid. Received: " + tag);
      }
      case  R.layout.activity_binding_phone_num: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_binding_phone_num_0".equals(tag)) {
          return new ActivityBindingPhoneNumBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_binding_phone_num is invalid. Received: " + tag);
      }
      case  R.layout.activity_brand_chose: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_brand_chose_0".equals(tag)) {
          return new ActivityBrandChoseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_brand_chose is invalid. Received: " + tag);
      }
      // The expected tag is built from the layout's resource name, so this case accepts only
      // "layout/activity_brand_xinghao_chose_0". It would reject the tag of activity_brand_chose
      // even though that name is a substring of this one.
      case  R.layout.activity_brand_xinghao_chose: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_brand_xinghao_chose_0".equals(tag)) {
          return new ActivityBrandXinghaoChoseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_brand_xinghao_chose is invalid. Received: " + tag);
      }
      case  R.layout.activity_cart_add: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_cart_add_0".equals(tag)) {
          return new ActivityCartAddBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cart_add is invalid. Received: " + tag);
      }
      case  R.layout.activity_cart_brand_list: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_cart_brand_list_0".equals(tag)) {
          return new ActivityCartBrandListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cart_brand_list is invalid. Received: " + tag);
      }
      // Like activity_cart_brand_list, this layout has its own tag and binding class. A view
      // tagged "layout/activity_cart_brand_list_0" passed with this id throws here instead of
      // producing the shorter layout's binding.
      case  R.layout.activity_cart_brand_model_list: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_cart_brand_model_list_0".equals(tag)) {
          return new ActivityCartBrandModelListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cart_brand_model_list is invalid. Received: " + tag);
      }
      case  R.layout.activity_cart_park_manager: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_cart_park_manager_0".equals(tag)) {
          return new ActivityCartParkManagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cart_park_manager is invalid. Received: " + tag);
      }
      case  R.layout.activity_error_page: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_error_page_0".equals(tag)) {
          return new ActivityErrorPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_error_page is invalid. Received: " + tag);
      }
      case  R.layout.activity_extrance_details: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_extrance_details_0".equals(tag)) {
          return new ActivityExtranceDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_extrance_details is invalid. Received: " + tag);
      }
      case  R.layout.activity_fadan_index: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_fadan_index_0".equals(tag)) {
          return new ActivityFadanIndexBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fadan_index is invalid. Received: " + tag);
      }
      case  R.layout.activity_fadan_map: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_fadan_map_0".equals(tag)) {
          return new ActivityFadanMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fadan_map is invalid. Received: " + tag);
      }
      case  R.layout.activity_fadan_order_confirm: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_fadan_order_confirm_0".equals(tag)) {
          return new ActivityFadanOrderConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fadan_order_confirm is invalid. Received: " + tag);
      }
      case  R.layout.activity_fadan_order_detail: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_fadan_order_detail_0".equals(tag)) {
          return new ActivityFadanOrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fadan_order_detail is invalid. Received: " + tag);
      }
      // Traced example: layoutId R.layout.activity_login with a view tagged
      // "layout/activity_login_0" returns a new ActivityLoginBinding. The same id with tag
      // "layout/activity_login_1" throws IllegalArgumentException, and with no tag it throws
      // RuntimeException.
      case  R.layout.activity_login: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  R.layout.activity_map_search: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_map_search_0".equals(tag)) {
          return new ActivityMapSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_search is invalid. Received: " + tag);
      }
      // Matching is exact and not by prefix. A view tagged "layout/activity_message_detail_list_0"
      // passed with this id fails, because that string is not equal to
      // "layout/activity_message_0", even though it starts the same way.
      case  R.layout.activity_message: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  R.layout.activity_message_detail_list: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_message_detail_list_0".equals(tag)) {
          return new ActivityMessageDetailListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail_list is invalid. Received: " + tag);
      }
      // Each layout gets a fresh binding object per call. Calling this twice with the same view
      // constructs two separate ActivityMessageQiangdanDetailListBinding instances, since nothing
      // here caches the result.
      case  R.layout.activity_message_qiangdan_detail_list: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_message_qiangdan_detail_list_0".equals(tag)) {
          return new ActivityMessageQiangdanDetailListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_qiangdan_detail_list is invalid. Received: " + tag);
      }
      case  R.layout.activity_my_collection: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_my_collection_0".equals(tag)) {
          return new ActivityMyCollectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_collection is invalid. Received: " + tag);
      }
      case  R.layout.activity_my_coupon: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_my_coupon_0".equals(tag)) {
          return new ActivityMyCouponBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
      }
      case  R.layout.activity_my_wallet: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_my_wallet_0".equals(tag)) {
          return new ActivityMyWalletBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
      }
      case  R.layout.activity_order_detail_page: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_order_detail_page_0".equals(tag)) {
          return new ActivityOrderDetailPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail_page is invalid. Received: " + tag);
      }
      case  R.layout.activity_order_ensure: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_order_ensure_0".equals(tag)) {
          return new ActivityOrderEnsureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_ensure is invalid. Received: " + tag);
      }
      case  R.layout.activity_park_fail: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_park_fail_0".equals(tag)) {
          return new ActivityParkFailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_park_fail is invalid. Received: " + tag);
      }
      case  R.layout.activity_park_lib_detail: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_park_lib_detail_0".equals(tag)) {
          return new ActivityParkLibDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_park_lib_detail is invalid. Received: " + tag);
      }
      case  R.layout.activity_park_order_detail: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_park_order_detail_0".equals(tag)) {
          return new ActivityParkOrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_park_order_detail is invalid. Received: " + tag);
      }
      case  R.layout.activity_park_order_pay: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_park_order_pay_0".equals(tag)) {
          return new ActivityParkOrderPayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_park_order_pay is invalid. Received: " + tag);
      }
      case  R.layout.activity_park_successful: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_park_successful_0".equals(tag)) {
          return new ActivityParkSuccessfulBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_park_successful is invalid. Received: " + tag);
      }
      case  R.layout.activity_pay_successful: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_pay_successful_0".equals(tag)) {
          return new ActivityPaySuccessfulBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_successful is invalid. Received: " + tag);
      }
      case  R.layout.activity_payment_setting: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_payment_setting_0".equals(tag)) {
          return new ActivityPaymentSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_setting is invalid. Received: " + tag);
      }
      // Three similarly named layouts, activity_personal_information, activity_personalinfo and
      // activity_personalinfo_b, each have separate cases, tags and binding classes. The tag
      // decides which one is accepted, not the similarity of the names.
      case  R.layout.activity_personal_information: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_personal_information_0".equals(tag)) {
          return new ActivityPersonalInformationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_information is invalid. Received: " + tag);
      }
      case  R.layout.activity_personalinfo: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_personalinfo_0".equals(tag)) {
          return new ActivityPersonalinfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personalinfo is invalid. Received: " + tag);
      }
      // For example, a view tagged "layout/activity_personalinfo_0" passed with
      // R.layout.activity_personalinfo_b throws IllegalArgumentException rather than building
      // ActivityPersonalinfoBinding. A mismatched pair never falls back to the other layout's
      // class.
      case  R.layout.activity_personalinfo_b: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_personalinfo_b_0".equals(tag)) {
          return new ActivityPersonalinfoBBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personalinfo_b is invalid. Received: " + tag);
      }
      // The layout name is used exactly as the resource is named. The tag literal and the error
      // message must spell it the same way for the equals check to succeed.
      case  R.layout.activity_ugc_act_cach: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_ugc_act_cach_0".equals(tag)) {
          return new ActivityUgcActCachBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ugc_act_cach is invalid. Received: " + tag);
      }
      case  R.layout.activity_ugc_add_park: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_ugc_add_park_0".equals(tag)) {
          return new ActivityUgcAddParkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ugc_add_park is invalid. Received: " + tag);
      }
      case  R.layout.activity_ugc_ditu_chose: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_ugc_ditu_chose_0".equals(tag)) {
          return new ActivityUgcDituChoseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ugc_ditu_chose is invalid. Received: " + tag);
      }
      case  R.layout.activity_ugc_main: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_ugc_main_0".equals(tag)) {
          return new ActivityUgcMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ugc_main is invalid. Received: " + tag);
      }
      case  R.layout.activity_ugc_park_detail: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_ugc_park_detail_0".equals(tag)) {
          return new ActivityUgcParkDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ugc_park_detail is invalid. Received: " + tag);
      }
      case  R.layout.activity_ugc_park_user_detail: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_ugc_park_user_detail_0".equals(tag)) {
          return new ActivityUgcParkUserDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ugc_park_user_detail is invalid. Received: " + tag);
      }
      case  R.layout.activity_ugc_top_new: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_ugc_top_new_0".equals(tag)) {
          return new ActivityUgcTopNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ugc_top_new is invalid. Received: " + tag);
      }
      case  R.layout.activity_ugc_topuser: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_ugc_topuser_0".equals(tag)) {
          return new ActivityUgcTopuserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ugc_topuser is invalid. Received: " + tag);
      }
      case  R.layout.activity_ugc_user: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_ugc_user_0".equals(tag)) {
          return new ActivityUgcUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ugc_user is invalid. Received: " + tag);
      }
      case  R.layout.activity_welfare_detail: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_welfare_detail_0".equals(tag)) {
          return new ActivityWelfareDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_welfare_detail is invalid. Received: " + tag);
      }
      // Like the activity_message pair, this layout and activity_withdraw_record are told apart
      // only by full-string equality of their tags.
      case  R.layout.activity_withdraw: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_withdraw_0".equals(tag)) {
          return new ActivityWithdrawBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
      }
      case  R.layout.activity_withdraw_record: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_withdraw_record_0".equals(tag)) {
          return new ActivityWithdrawRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_record is invalid. Received: " + tag);
      }
      // Fragment layouts go through the same check as activity layouts. The mapper does not
      // distinguish where the view will be hosted, only which layout id and tag it is given.
      case  R.layout.fragment_ugc_add_park_first: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_ugc_add_park_first_0".equals(tag)) {
          return new FragmentUgcAddParkFirstBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ugc_add_park_first is invalid. Received: " + tag);
      }
      case  R.layout.fragment_ugc_add_park_second: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_ugc_add_park_second_0".equals(tag)) {
          return new FragmentUgcAddParkSecondBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ugc_add_park_second is invalid. Received: " + tag);
      }
      case  R.layout.fragment_ugc_add_park_three: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_ugc_add_park_three_0".equals(tag)) {
          return new FragmentUgcAddParkThreeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ugc_add_park_three is invalid. Received: " + tag);
      }
      // These last cases follow the alphabetical run instead of sitting among it. A switch on int
      // constants dispatches the same way whatever the order of its cases, so where a new case is
      // inserted does not change behaviour.
      case  R.layout.activity_lancher: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_lancher_0".equals(tag)) {
          return new ActivityLancherBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lancher is invalid. Received: " + tag);
      }
      case  R.layout.activity_park_list: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_park_list_0".equals(tag)) {
          return new ActivityParkListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_park_list is invalid. Received: " + tag);
      }
      // Example: R.layout.activity_re_pay_order with tag "layout/activity_re_pay_order_0" yields
      // ActivityRePayOrderBinding. The id returned by getLayoutId for that same tag leads back to
      // this case.
      case  R.layout.activity_re_pay_order: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_re_pay_order_0".equals(tag)) {
          return new ActivityRePayOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_re_pay_order is invalid. Received: " + tag);
      }
      case  R.layout.activity_wallet_balance: {
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_wallet_balance_0".equals(tag)) {
          return new ActivityWalletBalanceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_balance is invalid. Received: " + tag);
      }
    }
    // Any layoutId without a case ends here, including layouts that have no generated binding in
    // this mapper. Callers must treat null as "not handled here" rather than as an error, since no
    // exception is thrown for an unknown id.
    return null;
  }

  /**
   * Overload for layouts whose content spans several root views. It returns null for every
   * layoutId and views array, so callers get no binding from this mapper through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its layout id. It returns 0 both for a null tag
   * and for any string that is not one of the listed tags, so 0 doubles as the not-found result.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String would throw NullPointerException in Java. This early return turns
    // a null tag into the same 0 answer as an unknown one.
    if (tag == null) {
      return 0;
    }
    // A String switch compares by hashCode and then equals, so only an exact, case-sensitive match
    // selects a case, and the order of the cases has no effect. Each tag listed here also appears
    // as the accepted tag of one getDataBinder case.
    switch(tag) {
      // Example: "layout/activity_ugc_top_new_0" returns R.layout.activity_ugc_top_new, while
      // "layout/activity_ugc_top_new_1" or "activity_ugc_top_new_0" without the prefix falls to
      // the default and yields 0.
      case "layout/activity_ugc_top_new_0":
        return R.layout.activity_ugc_top_new;
      case "layout/activity_park_fail_0":
        return R.layout.activity_park_fail;
      case "layout/activity_ugc_ditu_chose_0":
        return R.layout.activity_ugc_ditu_chose;
      case "layout/activity_fadan_index_0":
        return R.layout.activity_fadan_index;
      case "layout/activity_withdraw_0":
        return R.layout.activity_withdraw;
      case "layout/activity_park_list_0":
        return R.layout.activity_park_list;
      case "layout/activity_my_collection_0":
        return R.layout.activity_my_collection;
      case "layout/activity_fadan_map_0":
        return R.layout.activity_fadan_map;
      case "layout/activity_brand_xinghao_chose_0":
        return R.layout.activity_brand_xinghao_chose;
      case "layout/activity_order_ensure_0":
        return R.layout.activity_order_ensure;
      case "layout/activity_map_search_0":
        return R.layout.activity_map_search;
      case "layout/activity_lancher_0":
        return R.layout.activity_lancher;
      case "layout/activity_ugc_topuser_0":
        return R.layout.activity_ugc_topuser;
      case "layout/activity_welfare_detail_0":
        return R.layout.activity_welfare_detail;
      case "layout/activity_park_successful_0":
        return R.layout.activity_park_successful;
      // "layout/activity_personalinfo_0" and "layout/activity_personalinfo_b_0" are separate cases
      // returning different ids. Exact matching keeps the shorter tag from resolving to the longer
      // layout.
      case "layout/activity_personalinfo_0":
        return R.layout.activity_personalinfo;
      case "layout/activity_ugc_main_0":
        return R.layout.activity_ugc_main;
      case "layout/activity_order_detail_page_0":
        return R.layout.activity_order_detail_page;
      case "layout/activity_fadan_order_detail_0":
        return R.layout.activity_fadan_order_detail;
      case "layout/activity_ugc_user_0":
        return R.layout.activity_ugc_user;
      case "layout/activity_my_coupon_0":
        return R.layout.activity_my_coupon;
      case "layout/activity_brand_chose_0":
        return R.layout.activity_brand_chose;
      case "layout/activity_message_detail_list_0":
        return R.layout.activity_message_detail_list;
      case "layout/activity_park_lib_detail_0":
        return R.layout.activity_park_lib_detail;
      case "layout/activity_error_page_0":
        return R.layout.activity_error_page;
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout/activity_cart_brand_model_list_0":
        return R.layout.activity_cart_brand_model_list;
      case "layout/activity_my_wallet_0":
        return R.layout.activity_my_wallet;
      case "layout/activity_message_0":
        return R.layout.activity_message;
      case "layout/activity_re_pay_order_0":
        return R.layout.activity_re_pay_order;
      case "layout/activity_withdraw_record_0":
        return R.layout.activity_withdraw_record;
      case "layout/activity_pay_successful_0":
        return R.layout.activity_pay_successful;
      case "layout/activity_ugc_act_cach_0":
        return R.layout.activity_ugc_act_cach;
      case "layout/activity_fadan_order_confirm_0":
        return R.layout.activity_fadan_order_confirm;
      case "layout/activity_cart_brand_list_0":
        return R.layout.activity_cart_brand_list;
      case "layout/activity_binding_phone_num_0":
        return R.layout.activity_binding_phone_num;
      // The fragment tags use the same "layout/" prefix and "_0" suffix as the activity tags. They
      // resolve like any other entry here.
      case "layout/fragment_ugc_add_park_second_0":
        return R.layout.fragment_ugc_add_park_second;
      case "layout/activity_agreement_detail_0":
        return R.layout.activity_agreement_detail;
      case "layout/activity_wallet_balance_0":
        return R.layout.activity_wallet_balance;
      case "layout/activity_ugc_park_detail_0":
        return R.layout.activity_ugc_park_detail;
      case "layout/activity_message_qiangdan_detail_list_0":
        return R.layout.activity_message_qiangdan_detail_list;
      case "layout/activity_ugc_add_park_0":
        return R.layout.activity_ugc_add_park;
      case "layout/activity_extrance_details_0":
        return R.layout.activity_extrance_details;
      case "layout/activity_all_order_0":
        return R.layout.activity_all_order;
      case "layout/activity_personal_information_0":
        return R.layout.activity_personal_information;
      case "layout/fragment_ugc_add_park_three_0":
        return R.layout.fragment_ugc_add_park_three;
      case "layout/activity_cart_park_manager_0":
        return R.layout.activity_cart_park_manager;
      case "layout/activity_park_order_detail_0":
        return R.layout.activity_park_order_detail;
      case "layout/activity_payment_setting_0":
        return R.layout.activity_payment_setting;
      case "layout/activity_cart_add_0":
        return R.layout.activity_cart_add;
      case "layout/fragment_ugc_add_park_first_0":
        return R.layout.fragment_ugc_add_park_first;
      case "layout/activity_park_order_pay_0":
        return R.layout.activity_park_order_pay;
      case "layout/activity_ugc_park_user_detail_0":
        return R.layout.activity_ugc_park_user_detail;
      case "layout/activity_personalinfo_b_0":
        return R.layout.activity_personalinfo_b;
      // Unknown tags leave the switch without returning, so control reaches the final return 0
      // below.
      default:
        break;
    }
    // Shared fall-through result for any tag not matched above. It is the same value returned for
    // a null tag.
    return 0;
  }

  /**
   * Turns a numeric variable id into its key name by indexing the static key table. Ids outside
   * the table produce null instead of an exception.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are checked because Java array indexing throws ArrayIndexOutOfBoundsException
    // for a negative index or one at or past the length. With the one-entry table, id 0 passes,
    // while -1 and 1 both return null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Within bounds, the id is the array index itself. For example, id 0 returns "_all", the only
    // key the table holds.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Static nested holder for the key table. The JVM initializes it on its first use, which here is
   * the first call to convertBrIdToString, so the array is not built while DataBinderMapperImpl is
   * merely loaded.
   */
  private static class InnerBrLookup {
    /**
     * Index position is the variable id, so entries must stay in id order. Appending a key at the
     * end gives it the next id, and the bounds check above picks up the new length automatically.
     */
    static String[] sKeys = new String[]{
      "_all"};
  }
}
