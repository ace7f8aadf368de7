/*
 * Tests MailSender against a GreenMail SMTP server on a free loopback port. Each test gets its own
 * server and account, and the server is stopped afterwards. A helper builds a MailInfo with fixed
 * credentials, subject and body for a chosen port and recipients. The server's received messages
 * confirm what arrived.
 */
package com.allero.smartscan.mail;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.ServerSocket;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** MailSender sends through an SMTP server (GreenMail on a free loopback port). */
public class MailSenderTest {

    private GreenMail greenMail;

    @Before
    public void setUp() {
        // Port 0 with dynamicPort lets GreenMail pick a free port, which getSmtp().getPort()
        // reports.
        greenMail = new GreenMail(new ServerSetup(0, "127.0.0.1", "smtp").dynamicPort());
        greenMail.start();
        // The user name and password here must match what the mail helper sends.
        greenMail.setUser("scan@localhost", "scan", "secret");
    }

    @After
    public void tearDown() {
        greenMail.stop();
    }

    /**
     * With no recipients given, the to-address list is empty, which the failure test relies on.
     */
    private MailInfo mail(int port, String... to) {
        MailInfo info = new MailInfo();
        info.setMailServerHost("127.0.0.1");
        info.setMailServerPort(String.valueOf(port));
        info.setUserName("scan");
        info.setPassword("secret");
        info.setFromAddress("scan@localhost");
        info.setToAddresses(to);
        info.setSubject("识别结果");
        info.setContent("姓名 张三");
        return info;
    }

    @Test
    public void sendsMailThroughServer() throws Exception {
        assertTrue(new MailSender().sendMail(mail(greenMail.getSmtp().getPort(), "user@example.com")));

        MimeMessage[] received = greenMail.getReceivedMessages();
        assertEquals(1, received.length);
        assertEquals("识别结果", received[0].getSubject());
        // The body is trimmed because the received content may carry a trailing line break.
        assertEquals("姓名 张三", ((String) received[0].getContent()).trim());
        assertEquals("user@example.com", received[0].getRecipients(Message.RecipientType.TO)[0].toString());
    }

    @Test
    public void failuresReturnFalseAndSendNothing() throws Exception {
        int closedPort;
        // Binds a free port and closes it at once, so nothing listens on closedPort when the mail
        // is sent there.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        MailSender sender = new MailSender();
        // a mail sent before must not fix the server the next mail goes to
        assertTrue(sender.sendMail(mail(greenMail.getSmtp().getPort(), "user@example.com")));
        // An unreachable server, no recipients and a null MailInfo each give false. The server
        // count shows that only the first mail arrived.
        assertFalse(sender.sendMail(mail(closedPort, "user@example.com")));
        assertFalse(sender.sendMail(mail(greenMail.getSmtp().getPort())));
        assertFalse(sender.sendMail(null));
        assertEquals(1, greenMail.getReceivedMessages().length);
    }
}
