// Stand-in for FlycoTabLayout (com.flyco.tablayout.listener.CustomTabEntity):
// a small stand-in written from the project's calls.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();
}
