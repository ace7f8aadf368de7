/*
 * Carries everything one outgoing mail needs as plain fields: server host and port, login name and
 * password, sender, recipients, subject and body. Only getProperties derives anything, turning the
 * host, the port and whether a user name is set into the session settings. Every other member
 * stores or returns a value unchanged.
 */
package com.allero.smartscan.mail;

import java.util.Properties;

/**
 * One mail to send: the SMTP server, the account that logs in, and the message.
 */
public class MailInfo {
    private String mailServerHost;
    private String mailServerPort;
    private String userName;
    private String password;
    private String fromAddress;
    /**
     * The setter keeps the array passed in without copying it, so later changes to that array show
     * up here. The field is null until setToAddresses is called.
     */
    private String[] toAddresses;
    private String subject;
    private String content;

    /**
     * Session properties for javax.mail; the server asks for a login when a user name is set.
     */
    public Properties getProperties() {
        // Properties is a Hashtable, which rejects null values. Calling this before both
        // setMailServerHost and setMailServerPort therefore throws NullPointerException.
        Properties p = new Properties();
        p.put("mail.smtp.host", mailServerHost);
        p.put("mail.smtp.port", mailServerPort);
        // Only null counts as no login. An empty user name still sets "true", so setting userName
        // to "" asks the server for authentication with an empty name.
        p.put("mail.smtp.auth", userName != null ? "true" : "false");
        return p;
    }

    public void setMailServerHost(String mailServerHost) {
        this.mailServerHost = mailServerHost;
    }

    public void setMailServerPort(String mailServerPort) {
        this.mailServerPort = mailServerPort;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String[] getToAddresses() {
        return toAddresses;
    }

    public void setToAddresses(String[] toAddresses) {
        this.toAddresses = toAddresses;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
