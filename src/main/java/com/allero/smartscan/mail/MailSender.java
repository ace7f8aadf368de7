/*
 * Sends one plain-text mail through JavaMail using the properties, credentials, sender,
 * recipients, subject and body held by a MailInfo. It returns true only when Transport.send
 * finishes without throwing.
 */
package com.allero.smartscan.mail;

import javax.mail.Address;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class MailSender {
    public boolean sendMail (final MailInfo mail) {
        // Stays false for a null mail, a null or empty recipient list, or any MessagingException;
        // only a finished send sets it to true.
        boolean isSend = false;
        if (null == mail) {
            return isSend;
        }
        // The session asks this authenticator for the user name and password whenever the mail
        // server requires a login.
        Session session = Session.getInstance(mail.getProperties(), new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(mail.getUserName(), mail.getPassword());
            }
        });
        try {
            // With no recipients, no message is built or sent and false is returned.
            if(mail.getToAddresses() != null && mail.getToAddresses().length > 0) {
                Address[] toAddress = new Address[mail.getToAddresses().length];
                for (int i = 0; i < mail.getToAddresses().length; i++) {
                    // A malformed address throws AddressException, a kind of MessagingException,
                    // so the catch below ends the whole send with false.
                    toAddress[i] = new InternetAddress(mail.getToAddresses()[i]);
                }
                Message msg = new MimeMessage(session);
                // 设置发件人
                msg.setFrom(new InternetAddress(mail.getFromAddress()));
                // 设置收件人，to 标准的收件人
                msg.setRecipients(Message.RecipientType.TO, toAddress);
                // 设置主题
                msg.setSubject(mail.getSubject());
                // 设置内容
                msg.setText(mail.getContent());
                // 发送
                Transport.send(msg);
                isSend = true;
            }
        } catch (MessagingException e) {
            e.printStackTrace();
        }
        return isSend;
    }
}
