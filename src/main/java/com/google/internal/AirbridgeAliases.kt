/*
 * The app's start names for its Airbridge collaborators: the deferred deep link listener and the
 * lifecycle integration, both objects of com.dordarix.dordarix.
 */
@file:Suppress("FunctionName")

package com.google.internal

import co.ab180.airbridge.AirbridgeLifecycleIntegration
import co.ab180.airbridge.OnDeferredDeeplinkReceiveListener
import com.dordarix.dordarix.NotificationUriIntegration

fun DeferredDeeplinkListener(): OnDeferredDeeplinkReceiveListener = com.dordarix.dordarix.DeferredDeeplinkListener

fun AppLifecycleIntegration(): AirbridgeLifecycleIntegration = NotificationUriIntegration
