/*
 * Stand-in for the Ad@m SDK's error type: there is no ad server here, so the only error is a
 * banner asked for without a client id.
 */
package net.daum.adam.publisher.impl;

public enum AdError {
   NO_CLIENT_ID
}
