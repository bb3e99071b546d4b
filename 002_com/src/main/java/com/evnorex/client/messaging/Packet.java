package com.evnorex.client.messaging;

import com.evnorex.client.events.NodeEvent;
import com.evnorex.client.model.Node;
import com.evnorex.client.view.AppletView;
import com.evnorex.client.view.PageState;

import java.awt.Image;

/**
 * A message between the viewer's parts: its type and command, the pointer position, a text, a node
 * or node event, an image with its path (an image request is answered in the same packet), and at
 * start-up the page state and view.
 */
public class Packet {
    private Object source;
    private short type;
    private short command;
    private int x;
    private int y;
    private String text;
    private String path;
    private Image image;
    private Node node;
    private NodeEvent event;
    private PageState pageState;
    private AppletView view;

    public Packet(Object owner) {
        this.source = owner;
    }

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public short getCommand() {
        return command;
    }

    public void setCommand(short command) {
        this.command = command;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Node getNode() {
        return node;
    }

    public void setNode(Node node) {
        this.node = node;
    }

    public NodeEvent getEvent() {
        return event;
    }

    public void setEvent(NodeEvent event) {
        this.event = event;
    }

    public PageState getPageState() {
        return pageState;
    }

    public void setPageState(PageState pageState) {
        this.pageState = pageState;
    }

    public AppletView getView() {
        return view;
    }

    public void setView(AppletView view) {
        this.view = view;
    }
}
