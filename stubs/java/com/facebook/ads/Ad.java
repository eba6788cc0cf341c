// Stand-in for the ad network SDK, which loads code at run time and needs the network: an ad.
package com.facebook.ads;

public interface Ad {
}
