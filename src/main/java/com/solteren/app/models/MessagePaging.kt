package com.solteren.app.models

/**
 * The "paging" part of the conversation list. No caller reads it yet.
 */
class MessagePaging
