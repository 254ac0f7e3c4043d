package app.util2;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.H5TabManager;
import prefs.SpHelper;

/**
 * The domain switch: requests and pages built on a fixed host go to the host of the current
 * "ldx_url" setting (held in memory, else stored), and stay as they are when none is set.
 */
@RunWith(RobolectricTestRunner.class)
public class DomainSwitcherTest {

    @Before
    public void noDomainSet() {
        H5TabManager.getInstance().clearLdxUrls();
        SpHelper.putString("ldx_url", "");
    }

    @Test
    public void pageHostTakesTheCurrentDomainKeepingSubdomainPortAndPath() {
        String page = "http://api.example:9001/client/h5/privacy?x=1";
        // no domain known yet: the address stays
        assertEquals(page, DomainSwitcher.replaceHostWithCurrent(page));

        // only the stored setting (as after a restart)
        SpHelper.putString("ldx_url", "https://vapis.stored.net:4443");
        assertEquals("http://api.stored.net:9001/client/h5/privacy?x=1", DomainSwitcher.replaceHostWithCurrent(page));

        // the one in memory wins over the stored one
        H5TabManager.getInstance().setLdxUrl("http://vapis.live.org:4443");
        assertEquals("http://api.live.org:9001/client/h5/privacy?x=1", DomainSwitcher.replaceHostWithCurrent(page));

        // an address without a port is left as it is
        assertEquals("http://api.example/x", DomainSwitcher.replaceHostWithCurrent("http://api.example/x"));
    }

    @Test
    public void apiRequestsMoveToTheCurrentDomainExceptTheFixedOnes() {
        String call = "https://api.example:4443/client/user/info?t=140509&sign=ab";
        assertEquals(call, DomainSwitcher.replaceWithActiveDomain(call));

        H5TabManager.getInstance().setLdxUrl("https://vapis.now.net:4443");
        assertEquals("https://vapis.now.net:4443/client/user/info?t=140509&sign=ab", DomainSwitcher.replaceWithActiveDomain(call));
        // log requests keep their vlogs host on the current domain
        assertEquals("https://vlogs.now.net:4443/log/save", DomainSwitcher.replaceWithActiveDomain("https://vlogs.example:4443/log/save"));
        // zapis requests are never moved
        assertEquals("https://zapis.example:4443/pay", DomainSwitcher.replaceWithActiveDomain("https://zapis.example:4443/pay"));

        // a ggs domain is served as vapis on port 4443
        H5TabManager.getInstance().clearLdxUrls();
        SpHelper.putString("ldx_url", "https://ggs.other.net:4432");
        assertEquals("https://vapis.other.net:4443/client/user/info?t=140509&sign=ab", DomainSwitcher.replaceWithActiveDomain(call));
    }

    @Test
    public void resourceHostsMarkedInvalidAreSwappedForTheValidOne() {
        String image = "http://img1.old.com/pic/1.jpg";
        // nothing configured: unchanged
        assertEquals(image, DomainSwitcher.replaceResourceDomain(image));

        SpHelper.putString("invalid_res_domain", "img1.old.com,img2.old.com");
        SpHelper.putString("valid_res_domain", "cdn.new.com");
        assertEquals("http://cdn.new.com/pic/1.jpg", DomainSwitcher.replaceResourceDomain(image));
        assertEquals("https://cdn.new.com/v.mp4", DomainSwitcher.replaceResourceDomain("https://img2.old.com/v.mp4"));
        // local paths and the sfile host are not touched
        assertEquals("/sdcard/img1.old.com/a.jpg", DomainSwitcher.replaceResourceDomain("/sdcard/img1.old.com/a.jpg"));
        assertEquals("http://sfile.img1.old.com/a.jpg", DomainSwitcher.replaceResourceDomain("http://sfile.img1.old.com/a.jpg"));
    }
}
