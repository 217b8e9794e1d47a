/*
 * Posts form requests to the deposit and withdraw pages as the first seed user and checks the
 * backend State they change. Three refusals come first, and they must leave the balance at 850 and
 * add no transaction. The test then deposits 150 and withdraws the resulting 1000, bringing the
 * balance to zero.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The deposit and withdraw pages the account tab opens: the only way money enters or leaves. */
@RunWith(RobolectricTestRunner.class)
public class MoneyPagesTest {

    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://rentals.example" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The session fields are sent first, and the test's fields follow after an "&" in the same
        // form body.
        c.getOutputStream().write(("mobile=01700000001&hash=5f2b9c1e7a4d4e0b9a6c3d8e1f2a7b40&" + form).getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void depositAndWithdrawMoveTheBalanceAndRefusalsChangeNothing() throws Exception {
        Backend.start();
        Backend.reset();
        State st = Backend.state();
        State.User u = st.byMobile("01700000001");
        int txns = st.transactions.size();
        // 900 is above the balance of 850, so the withdrawal is refused.
        assertTrue(post("/web/withdraw", "amount=900&account=0171").contains("you cannot withdraw 900 Tk"));
        assertTrue(post("/web/withdraw", "amount=100").contains("Enter the account number"));
        assertTrue(post("/web/deposit", "amount=0").contains("Enter an amount above 0"));
        assertEquals(850, u.balance);
        assertEquals(txns, st.transactions.size());

        post("/web/deposit", "amount=150");
        // A deposit of 150 raises 850 to 1000, so the whole 1000 can be withdrawn.
        assertTrue(post("/web/withdraw", "amount=1000&account=0171").contains("1000 Tk sent to 0171"));
        assertEquals(0, u.balance);
        // txns was counted before any change, so the two new entries sit at txns and txns + 1, in
        // the order they were made.
        assertEquals(150, st.transactions.get(txns).amount);
        assertEquals(-1000, st.transactions.get(txns + 1).amount);
        // Notifications are newest first, so the withdrawal comes before the deposit.
        assertEquals("Withdrawal sent", st.notifications.get(0).title);
        assertEquals("Deposit received", st.notifications.get(1).title);
    }
}
