/*
 * Six package-visible String fields with no methods or defaults of their own.
 */
package com.dordador.trackmycaller;

public class CallerDetail {
	String operator;
	String location;
	String type;
	String latitude;
	String longitude;
	String status;

}
