/*
 * Holds one audio-chat participant's mutable identity fields, microphone mute flag and
 * isAmbasadors, which defaults to zero.
 */
package com.solteren.app.models

class AudioChatUserDetails(var userName:String,var voiceId:String,var userProfile:String,var userType:String,
                           var userId:String,var isMicrophoneMute:Boolean,var isAmbasadors:Int = 0)
