/*
 * Turns Android layout resource ids and view tags into ViewDataBinding objects for 91 data-bound
 * layouts. getDataBinder translates a resource id through INTERNAL_LAYOUT_ID_LOOKUP into a dense
 * internal id from 1 to 91. It uses that id to pick one of two switch methods, in blocks of 50,
 * and the matching case checks the root view's tag before constructing the binding class.
 * getLayoutId runs the reverse path, from a tag string to a resource id, through a HashMap in a
 * nested class that is filled on first use. The other overrides expose a one-entry
 * binding-variable name table and one library mapper listed as a dependency.
 */
package com.solteren.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.databinding.ActivityAmbassadorsBindingImpl;
import com.solteren.app.databinding.ActivityAudioChatBindingImpl;
import com.solteren.app.databinding.ActivityChangePasswordBindingImpl;
import com.solteren.app.databinding.ActivityChatBindingImpl;
import com.solteren.app.databinding.ActivityChooseUserNameBindingImpl;
import com.solteren.app.databinding.ActivityCoSpeakerChooseBindingImpl;
import com.solteren.app.databinding.ActivityDateOfBirthBindingImpl;
import com.solteren.app.databinding.ActivityEditProfileBindingImpl;
import com.solteren.app.databinding.ActivityFollowersBindingImpl;
import com.solteren.app.databinding.ActivityForgotPasswordBindingImpl;
import com.solteren.app.databinding.ActivityGuidlineBindingImpl;
import com.solteren.app.databinding.ActivityHappeningNowBindingImpl;
import com.solteren.app.databinding.ActivityIntrestBindingImpl;
import com.solteren.app.databinding.ActivityIntrestSelectionTwoBindingImpl;
import com.solteren.app.databinding.ActivityLiveAudioChat2BindingImpl;
import com.solteren.app.databinding.ActivityLiveChatDetailBottomSheetBindingImpl;
import com.solteren.app.databinding.ActivityMainBindingImpl;
import com.solteren.app.databinding.ActivityMemosBindingImpl;
import com.solteren.app.databinding.ActivityMessageBindingImpl;
import com.solteren.app.databinding.ActivityOnBoardingBindingImpl;
import com.solteren.app.databinding.ActivityOpenRelationSheepBindingImpl;
import com.solteren.app.databinding.ActivityOtherUserProfileBindingImpl;
import com.solteren.app.databinding.ActivityPeopleChooseBindingImpl;
import com.solteren.app.databinding.ActivityPoadCastDetailBindingImpl;
import com.solteren.app.databinding.ActivityPodCastBindingImpl;
import com.solteren.app.databinding.ActivityPodCastEpisodeDetail2BindingImpl;
import com.solteren.app.databinding.ActivityPodCastEpisodeDetailBindingImpl;
import com.solteren.app.databinding.ActivityPodcastChatBindingImpl;
import com.solteren.app.databinding.ActivityRecordedRoomChatBindingImpl;
import com.solteren.app.databinding.ActivityRecordedRoomDetailBindingImpl;
import com.solteren.app.databinding.ActivityRoomDetailBindingImpl;
import com.solteren.app.databinding.ActivitySearchBindingImpl;
import com.solteren.app.databinding.ActivitySignInBindingImpl;
import com.solteren.app.databinding.ActivitySignUpBindingImpl;
import com.solteren.app.databinding.ActivitySplashScreenBindingImpl;
import com.solteren.app.databinding.ActivityStartRoomBindingImpl;
import com.solteren.app.databinding.ActivityUpComingRoomsBindingImpl;
import com.solteren.app.databinding.ActivityUpcomingRoomDetailBindingImpl;
import com.solteren.app.databinding.ActivityUserIntrestTwoBindingImpl;
import com.solteren.app.databinding.AmbassadorItemBindingImpl;
import com.solteren.app.databinding.BottomDialogUpdateRoomBindingImpl;
import com.solteren.app.databinding.ChatItemTextReceiveBindingImpl;
import com.solteren.app.databinding.ChatItemTextSendBindingImpl;
import com.solteren.app.databinding.DialogAleart2ButtonBindingImpl;
import com.solteren.app.databinding.DialogAleart4ButtonBindingImpl;
import com.solteren.app.databinding.DialogBlackScreenBindingImpl;
import com.solteren.app.databinding.DialogFaqBindingImpl;
import com.solteren.app.databinding.DialogFullScreenImageBindingImpl;
import com.solteren.app.databinding.DialogRecordPermissonBindingImpl;
import com.solteren.app.databinding.DialogUserLiveRoomActionBindingImpl;
import com.solteren.app.databinding.DialogUserRemoveInviteBindingImpl;
import com.solteren.app.databinding.FlagginngEpisodeDialogLayoutBindingImpl;
import com.solteren.app.databinding.FlagginngPoadcastDialogLayoutBindingImpl;
import com.solteren.app.databinding.FlagginngRoomDialogLayoutBindingImpl;
import com.solteren.app.databinding.FlagginngUpComingRoomDialogLayoutBindingImpl;
import com.solteren.app.databinding.FlagginngUpRecordingRoomDialogLayoutBindingImpl;
import com.solteren.app.databinding.FlagginngUserDialogLayoutBindingImpl;
import com.solteren.app.databinding.FragmentAudioRecordBottomSheetBindingImpl;
import com.solteren.app.databinding.FragmentCreateBindingImpl;
import com.solteren.app.databinding.FragmentHomeBindingImpl;
import com.solteren.app.databinding.FragmentMemosCommentBottomSheetBindingImpl;
import com.solteren.app.databinding.FragmentMoreRecoredRoomBindingImpl;
import com.solteren.app.databinding.FragmentNewStartRoomBottomSheetBindingImpl;
import com.solteren.app.databinding.FragmentNotificationBindingImpl;
import com.solteren.app.databinding.FragmentOtherUserPodcastEpisodeBindingImpl;
import com.solteren.app.databinding.FragmentPodCastEpisodesBindingImpl;
import com.solteren.app.databinding.FragmentPodcastCaontainBindingImpl;
import com.solteren.app.databinding.FragmentPodcastListBindingImpl;
import com.solteren.app.databinding.FragmentProfileBindingImpl;
import com.solteren.app.databinding.FragmentProfileSettingBindingImpl;
import com.solteren.app.databinding.FragmentScheduleStartBottomSheetBindingImpl;
import com.solteren.app.databinding.FragmentSearchBindingImpl;
import com.solteren.app.databinding.FragmentUserPodcastEpisodeBindingImpl;
import com.solteren.app.databinding.FragmentUserPodcastListBindingImpl;
import com.solteren.app.databinding.FragmentUserRecoredRoomBindingImpl;
import com.solteren.app.databinding.FragmentUserUpcomingRoomsBindingImpl;
import com.solteren.app.databinding.ItemChoosePeopleBindingImpl;
import com.solteren.app.databinding.ItemCoHostOfferBindingImpl;
import com.solteren.app.databinding.ItemCoSpeakerChoosePeopleBindingImpl;
import com.solteren.app.databinding.ItemEpisodesBindingImpl;
import com.solteren.app.databinding.ItemMostActiveUserBindingImpl;
import com.solteren.app.databinding.ItemPodcastBindingImpl;
import com.solteren.app.databinding.ItemRecordingBindingImpl;
import com.solteren.app.databinding.ItemRiseHandRoomChatBindingImpl;
import com.solteren.app.databinding.ItemRoomChatBindingImpl;
import com.solteren.app.databinding.ItemRoomSepakerBindingImpl;
import com.solteren.app.databinding.ItemUserPodcastBindingImpl;
import com.solteren.app.databinding.OtherUserPodcastItemBindingImpl;
import com.solteren.app.databinding.SearchAdaptorBindingImpl;
import com.solteren.app.databinding.SearchItemAdaptorBindingImpl;
import com.solteren.app.databinding.UserItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper through which the data binding library resolves this
 * module's layouts. It keeps no instance state, so every lookup table here is static and shared by
 * all instances. The tables must stay in step: each LAYOUT_ constant needs one put in the static
 * block, one case in the internal method its block selects, and one tag entry in
 * InnerLayoutIdLookup. Otherwise that layout ends up with a null binding or a layout id of 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are dense and start at 1, not 0, because SparseIntArray.get returns 0 for a
   * resource id it does not hold, and getDataBinder treats a result of 0 as an unknown layout. The
   * constants follow the sorted order of the layout names. Ids 1 through 50 are served by
   * internalGetViewDataBinding0, while 51 through 91 go to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYAMBASSADORS = 1;

  private static final int LAYOUT_ACTIVITYAUDIOCHAT = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYCHAT = 4;

  private static final int LAYOUT_ACTIVITYCHOOSEUSERNAME = 5;

  private static final int LAYOUT_ACTIVITYCOSPEAKERCHOOSE = 6;

  private static final int LAYOUT_ACTIVITYDATEOFBIRTH = 7;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 8;

  private static final int LAYOUT_ACTIVITYFOLLOWERS = 9;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 10;

  private static final int LAYOUT_ACTIVITYGUIDLINE = 11;

  private static final int LAYOUT_ACTIVITYHAPPENINGNOW = 12;

  private static final int LAYOUT_ACTIVITYINTREST = 13;

  private static final int LAYOUT_ACTIVITYINTRESTSELECTIONTWO = 14;

  private static final int LAYOUT_ACTIVITYLIVEAUDIOCHAT2 = 15;

  private static final int LAYOUT_ACTIVITYLIVECHATDETAILBOTTOMSHEET = 16;

  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYMEMOS = 18;

  private static final int LAYOUT_ACTIVITYMESSAGE = 19;

  private static final int LAYOUT_ACTIVITYONBOARDING = 20;

  private static final int LAYOUT_ACTIVITYOPENRELATIONSHEEP = 21;

  private static final int LAYOUT_ACTIVITYOTHERUSERPROFILE = 22;

  private static final int LAYOUT_ACTIVITYPEOPLECHOOSE = 23;

  private static final int LAYOUT_ACTIVITYPOADCASTDETAIL = 24;

  private static final int LAYOUT_ACTIVITYPODCAST = 25;

  private static final int LAYOUT_ACTIVITYPODCASTEPISODEDETAIL = 26;

  /**
   * Sorted by layout name, so activity_pod_cast_episode_detail_2 follows
   * activity_pod_cast_episode_detail at 26 and precedes activity_podcast_chat at 28. The
   * underscore in pod_cast sorts before the letter c in podcast, and a name sorts before any
   * longer name it is a prefix of.
   */
  private static final int LAYOUT_ACTIVITYPODCASTEPISODEDETAIL2 = 27;

  private static final int LAYOUT_ACTIVITYPODCASTCHAT = 28;

  private static final int LAYOUT_ACTIVITYRECORDEDROOMCHAT = 29;

  private static final int LAYOUT_ACTIVITYRECORDEDROOMDETAIL = 30;

  private static final int LAYOUT_ACTIVITYROOMDETAIL = 31;

  private static final int LAYOUT_ACTIVITYSEARCH = 32;

  private static final int LAYOUT_ACTIVITYSIGNIN = 33;

  private static final int LAYOUT_ACTIVITYSIGNUP = 34;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 35;

  private static final int LAYOUT_ACTIVITYSTARTROOM = 36;

  private static final int LAYOUT_ACTIVITYUPCOMINGROOMS = 37;

  private static final int LAYOUT_ACTIVITYUPCOMINGROOMDETAIL = 38;

  private static final int LAYOUT_ACTIVITYUSERINTRESTTWO = 39;

  /**
   * First id after the activity_ group: ids 1 to 39 are all activity_ layouts, and names with
   * other prefixes continue the same sorted sequence from here.
   */
  private static final int LAYOUT_AMBASSADORITEM = 40;

  private static final int LAYOUT_BOTTOMDIALOGUPDATEROOM = 41;

  private static final int LAYOUT_CHATITEMTEXTRECEIVE = 42;

  private static final int LAYOUT_CHATITEMTEXTSEND = 43;

  private static final int LAYOUT_DIALOGALEART2BUTTON = 44;

  private static final int LAYOUT_DIALOGALEART4BUTTON = 45;

  private static final int LAYOUT_DIALOGBLACKSCREEN = 46;

  private static final int LAYOUT_DIALOGFAQ = 47;

  private static final int LAYOUT_DIALOGFULLSCREENIMAGE = 48;

  private static final int LAYOUT_DIALOGRECORDPERMISSON = 49;

  /**
   * Highest id of the first block: (50 - 1) / 50 = 0, so this layout is handled by
   * internalGetViewDataBinding0 as the last case there.
   */
  private static final int LAYOUT_DIALOGUSERLIVEROOMACTION = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1.
   * Inserting a layout earlier in the sequence would shift this and every later id by one. Any id
   * that then crosses the 50/51 boundary must have its case moved to the other method to stay
   * reachable.
   */
  private static final int LAYOUT_DIALOGUSERREMOVEINVITE = 51;

  private static final int LAYOUT_FLAGGINNGEPISODEDIALOGLAYOUT = 52;

  private static final int LAYOUT_FLAGGINNGPOADCASTDIALOGLAYOUT = 53;

  private static final int LAYOUT_FLAGGINNGROOMDIALOGLAYOUT = 54;

  private static final int LAYOUT_FLAGGINNGUPCOMINGROOMDIALOGLAYOUT = 55;

  private static final int LAYOUT_FLAGGINNGUPRECORDINGROOMDIALOGLAYOUT = 56;

  private static final int LAYOUT_FLAGGINNGUSERDIALOGLAYOUT = 57;

  /**
   * The fragment_ layouts start at this id and run to 76, so all of them fall in the second block.
   */
  private static final int LAYOUT_FRAGMENTAUDIORECORDBOTTOMSHEET = 58;

  private static final int LAYOUT_FRAGMENTCREATE = 59;

  private static final int LAYOUT_FRAGMENTHOME = 60;

  private static final int LAYOUT_FRAGMENTMEMOSCOMMENTBOTTOMSHEET = 61;

  private static final int LAYOUT_FRAGMENTMORERECOREDROOM = 62;

  private static final int LAYOUT_FRAGMENTNEWSTARTROOMBOTTOMSHEET = 63;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 64;

  private static final int LAYOUT_FRAGMENTOTHERUSERPODCASTEPISODE = 65;

  private static final int LAYOUT_FRAGMENTPODCASTEPISODES = 66;

  private static final int LAYOUT_FRAGMENTPODCASTCAONTAIN = 67;

  private static final int LAYOUT_FRAGMENTPODCASTLIST = 68;

  private static final int LAYOUT_FRAGMENTPROFILE = 69;

  private static final int LAYOUT_FRAGMENTPROFILESETTING = 70;

  private static final int LAYOUT_FRAGMENTSCHEDULESTARTBOTTOMSHEET = 71;

  private static final int LAYOUT_FRAGMENTSEARCH = 72;

  private static final int LAYOUT_FRAGMENTUSERPODCASTEPISODE = 73;

  private static final int LAYOUT_FRAGMENTUSERPODCASTLIST = 74;

  private static final int LAYOUT_FRAGMENTUSERRECOREDROOM = 75;

  private static final int LAYOUT_FRAGMENTUSERUPCOMINGROOMS = 76;

  private static final int LAYOUT_ITEMCHOOSEPEOPLE = 77;

  private static final int LAYOUT_ITEMCOHOSTOFFER = 78;

  private static final int LAYOUT_ITEMCOSPEAKERCHOOSEPEOPLE = 79;

  private static final int LAYOUT_ITEMEPISODES = 80;

  private static final int LAYOUT_ITEMMOSTACTIVEUSER = 81;

  private static final int LAYOUT_ITEMPODCAST = 82;

  private static final int LAYOUT_ITEMRECORDING = 83;

  private static final int LAYOUT_ITEMRISEHANDROOMCHAT = 84;

  private static final int LAYOUT_ITEMROOMCHAT = 85;

  private static final int LAYOUT_ITEMROOMSEPAKER = 86;

  private static final int LAYOUT_ITEMUSERPODCAST = 87;

  private static final int LAYOUT_OTHERUSERPODCASTITEM = 88;

  private static final int LAYOUT_SEARCHADAPTOR = 89;

  private static final int LAYOUT_SEARCHITEMADAPTOR = 90;

  /**
   * The highest id, 91, still gives (91 - 1) / 50 = 1. The dispatch switch in getDataBinder only
   * has cases 0 and 1, so an id of 101 or more would give a method index of 2, and getDataBinder
   * would return null for it.
   */
  private static final int LAYOUT_USERITEM = 91;

  /**
   * Maps each R.layout resource id to its internal id. A capacity of 91 matches the number of
   * entries, so the static block fills it without the backing arrays growing. SparseIntArray keeps
   * its keys sorted and finds them by binary search, and get returns 0 for any key it does not
   * hold.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(91);

  static {
    // Filled once during class initialization, before any method of the class can run, so every
    // lookup sees the full table. Keys are the R.layout values, and values are the internal ids.
    // Because of this, the switches can use the small range 1 to 91 that the block arithmetic
    // depends on, instead of the resource ids themselves.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ambassadors, LAYOUT_ACTIVITYAMBASSADORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_chat, LAYOUT_ACTIVITYAUDIOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_user_name, LAYOUT_ACTIVITYCHOOSEUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_co_speaker_choose, LAYOUT_ACTIVITYCOSPEAKERCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_date_of_birth, LAYOUT_ACTIVITYDATEOFBIRTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_followers, LAYOUT_ACTIVITYFOLLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guidline, LAYOUT_ACTIVITYGUIDLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_happening_now, LAYOUT_ACTIVITYHAPPENINGNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intrest, LAYOUT_ACTIVITYINTREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intrest_selection_two, LAYOUT_ACTIVITYINTRESTSELECTIONTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_audio_chat_2, LAYOUT_ACTIVITYLIVEAUDIOCHAT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_chat_detail_bottom_sheet, LAYOUT_ACTIVITYLIVECHATDETAILBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_memos, LAYOUT_ACTIVITYMEMOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_relation_sheep, LAYOUT_ACTIVITYOPENRELATIONSHEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_user_profile, LAYOUT_ACTIVITYOTHERUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_people_choose, LAYOUT_ACTIVITYPEOPLECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poad_cast_detail, LAYOUT_ACTIVITYPOADCASTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pod_cast, LAYOUT_ACTIVITYPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pod_cast_episode_detail, LAYOUT_ACTIVITYPODCASTEPISODEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pod_cast_episode_detail_2, LAYOUT_ACTIVITYPODCASTEPISODEDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_podcast_chat, LAYOUT_ACTIVITYPODCASTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recorded_room_chat, LAYOUT_ACTIVITYRECORDEDROOMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recorded_room_detail, LAYOUT_ACTIVITYRECORDEDROOMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_detail, LAYOUT_ACTIVITYROOMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_room, LAYOUT_ACTIVITYSTARTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_up_coming_rooms, LAYOUT_ACTIVITYUPCOMINGROOMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upcoming_room_detail, LAYOUT_ACTIVITYUPCOMINGROOMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_intrest_two, LAYOUT_ACTIVITYUSERINTRESTTWO);
    // The sequence of puts has no effect on lookups, because SparseIntArray sorts keys as they
    // arrive. Only the id stored with each layout decides which internal method handles it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ambassador_item, LAYOUT_AMBASSADORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_update_room, LAYOUT_BOTTOMDIALOGUPDATEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_text_receive, LAYOUT_CHATITEMTEXTRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_text_send, LAYOUT_CHATITEMTEXTSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_aleart_2_button, LAYOUT_DIALOGALEART2BUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_aleart_4_button, LAYOUT_DIALOGALEART4BUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_black_screen, LAYOUT_DIALOGBLACKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_faq, LAYOUT_DIALOGFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_full_screen_image, LAYOUT_DIALOGFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_record_permisson, LAYOUT_DIALOGRECORDPERMISSON);
    // The puts for ids 50 and 51 sit side by side, yet they are served by different internal
    // methods. The split is decided by the stored value alone, not by where the put appears in
    // this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_live_room_action, LAYOUT_DIALOGUSERLIVEROOMACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_remove_invite, LAYOUT_DIALOGUSERREMOVEINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flagginng_episode_dialog_layout, LAYOUT_FLAGGINNGEPISODEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flagginng_poadcast_dialog_layout, LAYOUT_FLAGGINNGPOADCASTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flagginng_room_dialog_layout, LAYOUT_FLAGGINNGROOMDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flagginng_up_coming_room_dialog_layout, LAYOUT_FLAGGINNGUPCOMINGROOMDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flagginng_up_recording_room_dialog_layout, LAYOUT_FLAGGINNGUPRECORDINGROOMDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flagginng_user_dialog_layout, LAYOUT_FLAGGINNGUSERDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_record_bottom_sheet, LAYOUT_FRAGMENTAUDIORECORDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create, LAYOUT_FRAGMENTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_memos_comment_bottom_sheet, LAYOUT_FRAGMENTMEMOSCOMMENTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_recored_room, LAYOUT_FRAGMENTMORERECOREDROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_start_room_bottom_sheet, LAYOUT_FRAGMENTNEWSTARTROOMBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_user_podcast_episode, LAYOUT_FRAGMENTOTHERUSERPODCASTEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pod_cast_episodes, LAYOUT_FRAGMENTPODCASTEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_podcast_caontain, LAYOUT_FRAGMENTPODCASTCAONTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_podcast_list, LAYOUT_FRAGMENTPODCASTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_setting, LAYOUT_FRAGMENTPROFILESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_start_bottom_sheet, LAYOUT_FRAGMENTSCHEDULESTARTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_podcast_episode, LAYOUT_FRAGMENTUSERPODCASTEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_podcast_list, LAYOUT_FRAGMENTUSERPODCASTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_recored_room, LAYOUT_FRAGMENTUSERRECOREDROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_upcoming_rooms, LAYOUT_FRAGMENTUSERUPCOMINGROOMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_people, LAYOUT_ITEMCHOOSEPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_co_host_offer, LAYOUT_ITEMCOHOSTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_co_speaker_choose_people, LAYOUT_ITEMCOSPEAKERCHOOSEPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_episodes, LAYOUT_ITEMEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_most_active_user, LAYOUT_ITEMMOSTACTIVEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_podcast, LAYOUT_ITEMPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recording, LAYOUT_ITEMRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rise_hand_room_chat, LAYOUT_ITEMRISEHANDROOMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_chat, LAYOUT_ITEMROOMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_sepaker, LAYOUT_ITEMROOMSEPAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_podcast, LAYOUT_ITEMUSERPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_user_podcast_item, LAYOUT_OTHERUSERPODCASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_adaptor, LAYOUT_SEARCHADAPTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_adaptor, LAYOUT_SEARCHITEMADAPTOR);
    // The last of 91 puts, one per constant. A constant without a put here would make get return
    // 0, and getDataBinder would then return null for that layout even though its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item, LAYOUT_USERITEM);
  }

  /**
   * Builds the binding for one inflated root view. The steps run in a fixed order: resource id to
   * internal id, tag presence check, block selection, then tag comparison and construction inside
   * the chosen method. An unknown resource id gives null, and a view without a tag gives a
   * RuntimeException. A tag that does not match the layout gives an IllegalArgumentException from
   * the internal method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Worked example: passing R.layout.user_item yields 91. Passing an id that was never put into
    // the table, such as a layout without data binding, yields SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No constant is 0, so this test separates known layouts from everything else. For an unknown
    // layout the tag is never read, and the method goes straight to the null return.
    if(localizedLayoutId > 0) {
      // Only the root view passed in is inspected. Its tag is an Object, and the internal methods
      // compare it against string literals.
      final Object tag = view.getTag();
      // A missing tag is rejected here for every known layout, before either internal method runs,
      // so the case bodies never see null. This throws a RuntimeException, whereas a non-null tag
      // with the wrong value leads to an IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each internal method handles a block of 50 layouts; ids start at 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Integer division maps ids to methods: 1 gives (1 - 1) / 50 = 0, 50 gives 49 / 50 = 0, 51
      // gives 50 / 50 = 1, and 91 gives 90 / 50 = 1. Splitting the 91 cases over two methods keeps
      // each switch to at most 50 cases.
      switch(methodIndex) {
        // Ids 1 to 50, from activity_ambassadors through dialog_user_live_room_action.
        case 0: {
          // Passes along the tag already read, so the internal method does not call getTag again
          // and can rely on it being non-null.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 91, from dialog_user_remove_invite through user_item.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a resource id absent from INTERNAL_LAYOUT_ID_LOOKUP, or for a method index other
    // than 0 or 1. In both cases the caller receives null rather than an exception.
    return null;
  }

  /**
   * Handles internal ids 1 to 50. Each case returns a new binding or throws, so control never
   * falls through from one case to the next. The component argument is passed unchanged to every
   * binding constructor.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Switches on the internal id rather than the resource id, so the case labels are the
    // compile-time LAYOUT_ constants.
    switch(localizedLayoutId) {
      // Each case follows the same rule: the tag must equal the string layout/<layout name>_0
      // exactly. Calling equals on the literal rather than on the tag means a tag of another type,
      // such as an Integer, simply compares unequal. It then reaches the throw instead of failing
      // on a cast.
      case  LAYOUT_ACTIVITYAMBASSADORS: {
        if ("layout/activity_ambassadors_0".equals(tag)) {
          // This mapper does not read or check the component before handing it over, so a null
          // component reaches the constructor unchanged.
          return new ActivityAmbassadorsBindingImpl(component, view);
        }
        // The message names the expected layout and appends the tag actually found, using its
        // toString. A view inflated from a different layout therefore shows up with its own tag in
        // the exception text.
        throw new IllegalArgumentException("The tag for activity_ambassadors is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUDIOCHAT: {
        if ("layout/activity_audio_chat_0".equals(tag)) {
          return new ActivityAudioChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSEUSERNAME: {
        if ("layout/activity_choose_user_name_0".equals(tag)) {
          return new ActivityChooseUserNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_user_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOSPEAKERCHOOSE: {
        if ("layout/activity_co_speaker_choose_0".equals(tag)) {
          return new ActivityCoSpeakerChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_co_speaker_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATEOFBIRTH: {
        if ("layout/activity_date_of_birth_0".equals(tag)) {
          return new ActivityDateOfBirthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_date_of_birth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWERS: {
        if ("layout/activity_followers_0".equals(tag)) {
          return new ActivityFollowersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_followers is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDLINE: {
        if ("layout/activity_guidline_0".equals(tag)) {
          return new ActivityGuidlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guidline is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHAPPENINGNOW: {
        if ("layout/activity_happening_now_0".equals(tag)) {
          return new ActivityHappeningNowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_happening_now is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTREST: {
        if ("layout/activity_intrest_0".equals(tag)) {
          return new ActivityIntrestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intrest is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRESTSELECTIONTWO: {
        if ("layout/activity_intrest_selection_two_0".equals(tag)) {
          return new ActivityIntrestSelectionTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intrest_selection_two is invalid. Received: " + tag);
      }
      // The _0 suffix is appended after the full layout name, so for activity_live_audio_chat_2
      // the expected tag ends in _2_0. A tag of layout/activity_live_audio_chat_2 without the
      // suffix would be rejected here.
      case  LAYOUT_ACTIVITYLIVEAUDIOCHAT2: {
        if ("layout/activity_live_audio_chat_2_0".equals(tag)) {
          return new ActivityLiveAudioChat2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_audio_chat_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVECHATDETAILBOTTOMSHEET: {
        if ("layout/activity_live_chat_detail_bottom_sheet_0".equals(tag)) {
          return new ActivityLiveChatDetailBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_chat_detail_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMOS: {
        if ("layout/activity_memos_0".equals(tag)) {
          return new ActivityMemosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memos is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_on_boarding_0".equals(tag)) {
          return new ActivityOnBoardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENRELATIONSHEEP: {
        if ("layout/activity_open_relation_sheep_0".equals(tag)) {
          return new ActivityOpenRelationSheepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_relation_sheep is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTHERUSERPROFILE: {
        if ("layout/activity_other_user_profile_0".equals(tag)) {
          return new ActivityOtherUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_user_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPEOPLECHOOSE: {
        if ("layout/activity_people_choose_0".equals(tag)) {
          return new ActivityPeopleChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_people_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOADCASTDETAIL: {
        if ("layout/activity_poad_cast_detail_0".equals(tag)) {
          return new ActivityPoadCastDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_poad_cast_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPODCAST: {
        if ("layout/activity_pod_cast_0".equals(tag)) {
          return new ActivityPodCastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pod_cast is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPODCASTEPISODEDETAIL: {
        if ("layout/activity_pod_cast_episode_detail_0".equals(tag)) {
          return new ActivityPodCastEpisodeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pod_cast_episode_detail is invalid. Received: " + tag);
      }
      // Follows the same naming rule as the detail layout at id 26: the _2 belongs to the layout
      // name and the tag adds _0 after it. As a result, neither of the two tags matches the other
      // layout's case.
      case  LAYOUT_ACTIVITYPODCASTEPISODEDETAIL2: {
        if ("layout/activity_pod_cast_episode_detail_2_0".equals(tag)) {
          return new ActivityPodCastEpisodeDetail2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pod_cast_episode_detail_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPODCASTCHAT: {
        if ("layout/activity_podcast_chat_0".equals(tag)) {
          return new ActivityPodcastChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_podcast_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDEDROOMCHAT: {
        if ("layout/activity_recorded_room_chat_0".equals(tag)) {
          return new ActivityRecordedRoomChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recorded_room_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDEDROOMDETAIL: {
        if ("layout/activity_recorded_room_detail_0".equals(tag)) {
          return new ActivityRecordedRoomDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recorded_room_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROOMDETAIL: {
        if ("layout/activity_room_detail_0".equals(tag)) {
          return new ActivityRoomDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNIN: {
        if ("layout/activity_sign_in_0".equals(tag)) {
          return new ActivitySignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUP: {
        if ("layout/activity_sign_up_0".equals(tag)) {
          return new ActivitySignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASHSCREEN: {
        if ("layout/activity_splash_screen_0".equals(tag)) {
          return new ActivitySplashScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTARTROOM: {
        if ("layout/activity_start_room_0".equals(tag)) {
          return new ActivityStartRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPCOMINGROOMS: {
        if ("layout/activity_up_coming_rooms_0".equals(tag)) {
          return new ActivityUpComingRoomsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_coming_rooms is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPCOMINGROOMDETAIL: {
        if ("layout/activity_upcoming_room_detail_0".equals(tag)) {
          return new ActivityUpcomingRoomDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upcoming_room_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINTRESTTWO: {
        if ("layout/activity_user_intrest_two_0".equals(tag)) {
          return new ActivityUserIntrestTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_intrest_two is invalid. Received: " + tag);
      }
      // The first non-activity case, id 40. The ordering by name continues across prefixes, so
      // ambassador_item sorts after every activity_ layout.
      case  LAYOUT_AMBASSADORITEM: {
        if ("layout/ambassador_item_0".equals(tag)) {
          return new AmbassadorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ambassador_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMDIALOGUPDATEROOM: {
        if ("layout/bottom_dialog_update_room_0".equals(tag)) {
          return new BottomDialogUpdateRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_update_room is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATITEMTEXTRECEIVE: {
        if ("layout/chat_item_text_receive_0".equals(tag)) {
          return new ChatItemTextReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_text_receive is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATITEMTEXTSEND: {
        if ("layout/chat_item_text_send_0".equals(tag)) {
          return new ChatItemTextSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_text_send is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALEART2BUTTON: {
        if ("layout/dialog_aleart_2_button_0".equals(tag)) {
          return new DialogAleart2ButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_aleart_2_button is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALEART4BUTTON: {
        if ("layout/dialog_aleart_4_button_0".equals(tag)) {
          return new DialogAleart4ButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_aleart_4_button is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBLACKSCREEN: {
        if ("layout/dialog_black_screen_0".equals(tag)) {
          return new DialogBlackScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_black_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFAQ: {
        if ("layout/dialog_faq_0".equals(tag)) {
          return new DialogFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFULLSCREENIMAGE: {
        if ("layout/dialog_full_screen_image_0".equals(tag)) {
          return new DialogFullScreenImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_full_screen_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECORDPERMISSON: {
        if ("layout/dialog_record_permisson_0".equals(tag)) {
          return new DialogRecordPermissonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_record_permisson is invalid. Received: " + tag);
      }
      // The last case of this method, id 50. Any layout numbered 51 or higher must be handled in
      // internalGetViewDataBinding1 instead.
      case  LAYOUT_DIALOGUSERLIVEROOMACTION: {
        if ("layout/dialog_user_live_room_action_0".equals(tag)) {
          return new DialogUserLiveRoomActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_live_room_action is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder, which routes only ids 1 to 50 here, and each of those has a
    // case above that returns or throws.
    return null;
  }

  /**
   * Handles internal ids 51 to 91 with the same tag rule as internalGetViewDataBinding0. An exact
   * match on layout/<layout name>_0 constructs the binding, and anything else throws an
   * IllegalArgumentException naming the layout and the tag received.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 51 is the first entry of the second block, which is why it sits here rather than after
      // dialog_user_live_room_action in the first method.
      case  LAYOUT_DIALOGUSERREMOVEINVITE: {
        if ("layout/dialog_user_remove_invite_0".equals(tag)) {
          return new DialogUserRemoveInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_remove_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_FLAGGINNGEPISODEDIALOGLAYOUT: {
        if ("layout/flagginng_episode_dialog_layout_0".equals(tag)) {
          return new FlagginngEpisodeDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flagginng_episode_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FLAGGINNGPOADCASTDIALOGLAYOUT: {
        if ("layout/flagginng_poadcast_dialog_layout_0".equals(tag)) {
          return new FlagginngPoadcastDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flagginng_poadcast_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FLAGGINNGROOMDIALOGLAYOUT: {
        if ("layout/flagginng_room_dialog_layout_0".equals(tag)) {
          return new FlagginngRoomDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flagginng_room_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FLAGGINNGUPCOMINGROOMDIALOGLAYOUT: {
        if ("layout/flagginng_up_coming_room_dialog_layout_0".equals(tag)) {
          return new FlagginngUpComingRoomDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flagginng_up_coming_room_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FLAGGINNGUPRECORDINGROOMDIALOGLAYOUT: {
        if ("layout/flagginng_up_recording_room_dialog_layout_0".equals(tag)) {
          return new FlagginngUpRecordingRoomDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flagginng_up_recording_room_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FLAGGINNGUSERDIALOGLAYOUT: {
        if ("layout/flagginng_user_dialog_layout_0".equals(tag)) {
          return new FlagginngUserDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flagginng_user_dialog_layout is invalid. Received: " + tag);
      }
      // Id 58. The fragment_ cases begin here and continue through id 76.
      case  LAYOUT_FRAGMENTAUDIORECORDBOTTOMSHEET: {
        if ("layout/fragment_audio_record_bottom_sheet_0".equals(tag)) {
          return new FragmentAudioRecordBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_record_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATE: {
        if ("layout/fragment_create_0".equals(tag)) {
          return new FragmentCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMOSCOMMENTBOTTOMSHEET: {
        if ("layout/fragment_memos_comment_bottom_sheet_0".equals(tag)) {
          return new FragmentMemosCommentBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_memos_comment_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORERECOREDROOM: {
        if ("layout/fragment_more_recored_room_0".equals(tag)) {
          return new FragmentMoreRecoredRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_recored_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSTARTROOMBOTTOMSHEET: {
        if ("layout/fragment_new_start_room_bottom_sheet_0".equals(tag)) {
          return new FragmentNewStartRoomBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_start_room_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHERUSERPODCASTEPISODE: {
        if ("layout/fragment_other_user_podcast_episode_0".equals(tag)) {
          return new FragmentOtherUserPodcastEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other_user_podcast_episode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPODCASTEPISODES: {
        if ("layout/fragment_pod_cast_episodes_0".equals(tag)) {
          return new FragmentPodCastEpisodesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pod_cast_episodes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPODCASTCAONTAIN: {
        if ("layout/fragment_podcast_caontain_0".equals(tag)) {
          return new FragmentPodcastCaontainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_podcast_caontain is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPODCASTLIST: {
        if ("layout/fragment_podcast_list_0".equals(tag)) {
          return new FragmentPodcastListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_podcast_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILESETTING: {
        if ("layout/fragment_profile_setting_0".equals(tag)) {
          return new FragmentProfileSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULESTARTBOTTOMSHEET: {
        if ("layout/fragment_schedule_start_bottom_sheet_0".equals(tag)) {
          return new FragmentScheduleStartBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_start_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPODCASTEPISODE: {
        if ("layout/fragment_user_podcast_episode_0".equals(tag)) {
          return new FragmentUserPodcastEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_podcast_episode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPODCASTLIST: {
        if ("layout/fragment_user_podcast_list_0".equals(tag)) {
          return new FragmentUserPodcastListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_podcast_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERRECOREDROOM: {
        if ("layout/fragment_user_recored_room_0".equals(tag)) {
          return new FragmentUserRecoredRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_recored_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERUPCOMINGROOMS: {
        if ("layout/fragment_user_upcoming_rooms_0".equals(tag)) {
          return new FragmentUserUpcomingRoomsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_upcoming_rooms is invalid. Received: " + tag);
      }
      // Id 77. The item_ cases run from here to id 87, followed by the remaining layouts in name
      // order.
      case  LAYOUT_ITEMCHOOSEPEOPLE: {
        if ("layout/item_choose_people_0".equals(tag)) {
          return new ItemChoosePeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_people is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOHOSTOFFER: {
        if ("layout/item_co_host_offer_0".equals(tag)) {
          return new ItemCoHostOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_co_host_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOSPEAKERCHOOSEPEOPLE: {
        if ("layout/item_co_speaker_choose_people_0".equals(tag)) {
          return new ItemCoSpeakerChoosePeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_co_speaker_choose_people is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEPISODES: {
        if ("layout/item_episodes_0".equals(tag)) {
          return new ItemEpisodesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_episodes is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOSTACTIVEUSER: {
        if ("layout/item_most_active_user_0".equals(tag)) {
          return new ItemMostActiveUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_most_active_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPODCAST: {
        if ("layout/item_podcast_0".equals(tag)) {
          return new ItemPodcastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_podcast is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORDING: {
        if ("layout/item_recording_0".equals(tag)) {
          return new ItemRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRISEHANDROOMCHAT: {
        if ("layout/item_rise_hand_room_chat_0".equals(tag)) {
          return new ItemRiseHandRoomChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rise_hand_room_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROOMCHAT: {
        if ("layout/item_room_chat_0".equals(tag)) {
          return new ItemRoomChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROOMSEPAKER: {
        if ("layout/item_room_sepaker_0".equals(tag)) {
          return new ItemRoomSepakerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_sepaker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERPODCAST: {
        if ("layout/item_user_podcast_0".equals(tag)) {
          return new ItemUserPodcastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_podcast is invalid. Received: " + tag);
      }
      case  LAYOUT_OTHERUSERPODCASTITEM: {
        if ("layout/other_user_podcast_item_0".equals(tag)) {
          return new OtherUserPodcastItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for other_user_podcast_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHADAPTOR: {
        if ("layout/search_adaptor_0".equals(tag)) {
          return new SearchAdaptorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_adaptor is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHITEMADAPTOR: {
        if ("layout/search_item_adaptor_0".equals(tag)) {
          return new SearchItemAdaptorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_item_adaptor is invalid. Received: " + tag);
      }
      // Id 91, the highest internal id and the last case in either method.
      case  LAYOUT_USERITEM: {
        if ("layout/user_item_0".equals(tag)) {
          return new UserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_item is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder. A method index of 1 means an internal id from 51 to 100, the
    // table assigns only 51 to 91, and each of those has a case above.
    return null;
  }

  /**
   * Overload for a binding whose root is an array of views rather than a single view. It performs
   * the same resource-id lookup and tag presence check as the single-view version, but reads the
   * tag only from the first element. It returns null whenever it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is always present below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is consulted; tags on any later elements are never read.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout whose first view has no tag throws here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, for known and unknown layouts alike.
    return null;
  }

  /**
   * The reverse of the tag checks: turns a tag string into the layout resource id it names, with 0
   * meaning no match. It reads only InnerLayoutIdLookup, never INTERNAL_LAYOUT_ID_LOOKUP, so the
   * result is an R.layout value, not an internal id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup, so a call with null does not cause
    // InnerLayoutIdLookup to be initialized.
    if (tag == null) {
      return 0;
    }
    // The first call with a non-null tag triggers class initialization of InnerLayoutIdLookup,
    // which fills all 91 entries. Later calls reuse the same map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing because HashMap.get returns null for an absent key, and
    // unboxing null would throw a NullPointerException. Example: layout/user_item_0 gives
    // R.layout.user_item, while layout/user_item without the _0 suffix gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup and returns the stored name, or null when the id has no
   * entry.
   */
  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for a missing key. Only id 0 has an entry, so 0 gives _all and
    // any other id, such as 1, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Lists the other mappers to be consulted alongside this one; here that is only the mapper from
   * the androidx data binding base adapters library. A new list and a new mapper instance are
   * created on every call, and nothing is cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name as this one,
    // DataBinderMapperImpl. An import would clash with the enclosing class name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the binding-variable name table. Its static block runs only when
   * convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Indexed by the integer id of a binding variable; capacity 1 matches its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry in this table, so convertBrIdToString returns null for every id but
      // 0.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag-to-resource map used by getLayoutId, initialized lazily on first
   * access to sKeys. Java class initialization guarantees the static block finishes before any
   * thread can read the map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds an initial capacity of 91 up to a table of 128 buckets. At the default 0.75
     * load factor its resize threshold is 96, so all 91 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(91);

    static {
      // Each key is the exact tag string checked in the matching switch case, layout/<layout
      // name>_0, and each value is the R.layout id. A tag here and its case string must be edited
      // together, or getLayoutId and getDataBinder will disagree about which layout a tag names.
      sKeys.put("layout/activity_ambassadors_0", R.layout.activity_ambassadors);
      sKeys.put("layout/activity_audio_chat_0", R.layout.activity_audio_chat);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_choose_user_name_0", R.layout.activity_choose_user_name);
      sKeys.put("layout/activity_co_speaker_choose_0", R.layout.activity_co_speaker_choose);
      sKeys.put("layout/activity_date_of_birth_0", R.layout.activity_date_of_birth);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_followers_0", R.layout.activity_followers);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_guidline_0", R.layout.activity_guidline);
      sKeys.put("layout/activity_happening_now_0", R.layout.activity_happening_now);
      sKeys.put("layout/activity_intrest_0", R.layout.activity_intrest);
      sKeys.put("layout/activity_intrest_selection_two_0", R.layout.activity_intrest_selection_two);
      sKeys.put("layout/activity_live_audio_chat_2_0", R.layout.activity_live_audio_chat_2);
      sKeys.put("layout/activity_live_chat_detail_bottom_sheet_0", R.layout.activity_live_chat_detail_bottom_sheet);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_memos_0", R.layout.activity_memos);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_on_boarding_0", R.layout.activity_on_boarding);
      sKeys.put("layout/activity_open_relation_sheep_0", R.layout.activity_open_relation_sheep);
      sKeys.put("layout/activity_other_user_profile_0", R.layout.activity_other_user_profile);
      sKeys.put("layout/activity_people_choose_0", R.layout.activity_people_choose);
      sKeys.put("layout/activity_poad_cast_detail_0", R.layout.activity_poad_cast_detail);
      sKeys.put("layout/activity_pod_cast_0", R.layout.activity_pod_cast);
      sKeys.put("layout/activity_pod_cast_episode_detail_0", R.layout.activity_pod_cast_episode_detail);
      sKeys.put("layout/activity_pod_cast_episode_detail_2_0", R.layout.activity_pod_cast_episode_detail_2);
      sKeys.put("layout/activity_podcast_chat_0", R.layout.activity_podcast_chat);
      sKeys.put("layout/activity_recorded_room_chat_0", R.layout.activity_recorded_room_chat);
      sKeys.put("layout/activity_recorded_room_detail_0", R.layout.activity_recorded_room_detail);
      sKeys.put("layout/activity_room_detail_0", R.layout.activity_room_detail);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      sKeys.put("layout/activity_start_room_0", R.layout.activity_start_room);
      sKeys.put("layout/activity_up_coming_rooms_0", R.layout.activity_up_coming_rooms);
      sKeys.put("layout/activity_upcoming_room_detail_0", R.layout.activity_upcoming_room_detail);
      sKeys.put("layout/activity_user_intrest_two_0", R.layout.activity_user_intrest_two);
      // HashMap ignores insertion order, so the sequence of these puts affects neither lookups nor
      // results.
      sKeys.put("layout/ambassador_item_0", R.layout.ambassador_item);
      sKeys.put("layout/bottom_dialog_update_room_0", R.layout.bottom_dialog_update_room);
      sKeys.put("layout/chat_item_text_receive_0", R.layout.chat_item_text_receive);
      sKeys.put("layout/chat_item_text_send_0", R.layout.chat_item_text_send);
      sKeys.put("layout/dialog_aleart_2_button_0", R.layout.dialog_aleart_2_button);
      sKeys.put("layout/dialog_aleart_4_button_0", R.layout.dialog_aleart_4_button);
      sKeys.put("layout/dialog_black_screen_0", R.layout.dialog_black_screen);
      sKeys.put("layout/dialog_faq_0", R.layout.dialog_faq);
      sKeys.put("layout/dialog_full_screen_image_0", R.layout.dialog_full_screen_image);
      sKeys.put("layout/dialog_record_permisson_0", R.layout.dialog_record_permisson);
      sKeys.put("layout/dialog_user_live_room_action_0", R.layout.dialog_user_live_room_action);
      // This map is not split into blocks. Ids 50 and 51 sit in the same table here, because the
      // 50-per-method split applies only to the switch methods.
      sKeys.put("layout/dialog_user_remove_invite_0", R.layout.dialog_user_remove_invite);
      sKeys.put("layout/flagginng_episode_dialog_layout_0", R.layout.flagginng_episode_dialog_layout);
      sKeys.put("layout/flagginng_poadcast_dialog_layout_0", R.layout.flagginng_poadcast_dialog_layout);
      sKeys.put("layout/flagginng_room_dialog_layout_0", R.layout.flagginng_room_dialog_layout);
      sKeys.put("layout/flagginng_up_coming_room_dialog_layout_0", R.layout.flagginng_up_coming_room_dialog_layout);
      sKeys.put("layout/flagginng_up_recording_room_dialog_layout_0", R.layout.flagginng_up_recording_room_dialog_layout);
      sKeys.put("layout/flagginng_user_dialog_layout_0", R.layout.flagginng_user_dialog_layout);
      sKeys.put("layout/fragment_audio_record_bottom_sheet_0", R.layout.fragment_audio_record_bottom_sheet);
      sKeys.put("layout/fragment_create_0", R.layout.fragment_create);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_memos_comment_bottom_sheet_0", R.layout.fragment_memos_comment_bottom_sheet);
      sKeys.put("layout/fragment_more_recored_room_0", R.layout.fragment_more_recored_room);
      sKeys.put("layout/fragment_new_start_room_bottom_sheet_0", R.layout.fragment_new_start_room_bottom_sheet);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_other_user_podcast_episode_0", R.layout.fragment_other_user_podcast_episode);
      sKeys.put("layout/fragment_pod_cast_episodes_0", R.layout.fragment_pod_cast_episodes);
      sKeys.put("layout/fragment_podcast_caontain_0", R.layout.fragment_podcast_caontain);
      sKeys.put("layout/fragment_podcast_list_0", R.layout.fragment_podcast_list);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_setting_0", R.layout.fragment_profile_setting);
      sKeys.put("layout/fragment_schedule_start_bottom_sheet_0", R.layout.fragment_schedule_start_bottom_sheet);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_user_podcast_episode_0", R.layout.fragment_user_podcast_episode);
      sKeys.put("layout/fragment_user_podcast_list_0", R.layout.fragment_user_podcast_list);
      sKeys.put("layout/fragment_user_recored_room_0", R.layout.fragment_user_recored_room);
      sKeys.put("layout/fragment_user_upcoming_rooms_0", R.layout.fragment_user_upcoming_rooms);
      sKeys.put("layout/item_choose_people_0", R.layout.item_choose_people);
      sKeys.put("layout/item_co_host_offer_0", R.layout.item_co_host_offer);
      sKeys.put("layout/item_co_speaker_choose_people_0", R.layout.item_co_speaker_choose_people);
      sKeys.put("layout/item_episodes_0", R.layout.item_episodes);
      sKeys.put("layout/item_most_active_user_0", R.layout.item_most_active_user);
      sKeys.put("layout/item_podcast_0", R.layout.item_podcast);
      sKeys.put("layout/item_recording_0", R.layout.item_recording);
      sKeys.put("layout/item_rise_hand_room_chat_0", R.layout.item_rise_hand_room_chat);
      sKeys.put("layout/item_room_chat_0", R.layout.item_room_chat);
      sKeys.put("layout/item_room_sepaker_0", R.layout.item_room_sepaker);
      sKeys.put("layout/item_user_podcast_0", R.layout.item_user_podcast);
      sKeys.put("layout/other_user_podcast_item_0", R.layout.other_user_podcast_item);
      sKeys.put("layout/search_adaptor_0", R.layout.search_adaptor);
      sKeys.put("layout/search_item_adaptor_0", R.layout.search_item_adaptor);
      // The last of 91 entries, matching the 91 LAYOUT_ constants. A duplicate key added here
      // would replace the earlier value, because HashMap.put overwrites an existing mapping.
      sKeys.put("layout/user_item_0", R.layout.user_item);
    }
  }
}
