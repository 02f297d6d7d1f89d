/*
 * Unmarshals the reply of the request operation, whose single child element holds the reply XML as
 * text.
 */
package com.alibaba.desktop.client.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Body of the "requestResponse" element: the reply XML under "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "requestResponse", propOrder = { "_return" })
public class WsrequestResponse {

    // Without this name, JAXB would look for an element called _return and leave the field null;
    // the underscore is there only because return is a Java keyword.
    @XmlElement(name = "return")
    protected String _return;

    public String getReturn() {
        return _return;
    }

    public void setReturn(String value) {
        this._return = value;
    }

}
