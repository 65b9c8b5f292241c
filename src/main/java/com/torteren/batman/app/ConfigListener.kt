package com.torteren.batman.app

/** Another name callers use for the remote config handler. */
typealias ConfigListener = RemoteConfigHandler
