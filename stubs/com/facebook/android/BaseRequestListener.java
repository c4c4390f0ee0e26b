/*
 * Stand-in for the Facebook SDK sample's request listener base: the activity's request
 * listeners extend it and answer onComplete.
 */
package com.facebook.android;

public abstract class BaseRequestListener implements AsyncFacebookRunner.RequestListener {
}
