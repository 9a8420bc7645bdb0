/*
 * Empty class with no fields or methods; an instance carries only its type.
 */
package com.caltarel.belle.event;

public class ServerErrorEvent {

}
