/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.caltarel.belle.event;

public class SeriesUpdatedEvent {

}
