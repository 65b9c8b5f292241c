package com.torteren.batman.app.main.guide

/** The guide page's state after GuideViewModel.fetchMemoryInfo(). */
class GuideState
