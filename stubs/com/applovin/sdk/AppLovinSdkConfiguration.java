// Stand-in for the AppLovin SDK's configuration, handed to the listener when the SDK is initialized.
package com.applovin.sdk;

/**
 * Empty here, while the SDK's configuration reports values such as the country code.
 */
public class AppLovinSdkConfiguration {
}
