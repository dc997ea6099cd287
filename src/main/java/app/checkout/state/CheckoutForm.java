package app.checkout.state;

import com.soltator.jsonModels.address.Customer;

import java.io.Serializable;
import java.util.HashMap;

import googlepay.PaymentDetails;

import payment.PaymentMethod;

import shipping.ShippingInfo;

/**
 * Serializable holder whose fields are all public and mutable; each map and object stays null
 * until assigned.
 */
public final class CheckoutForm implements Serializable {
    public ShippingInfo shippingInfo;
    public HashMap<String, String> labels;
    public boolean enabled;
    public Customer customer;
    public String name;
    public HashMap<String, String> filters;
    public String title;
    public HashMap<String, String> options;
    public HashMap<String, String> attributes;
    /** The values the form started with, and those the server prefilled. */
    public HashMap<String, String> initialValues;
    public HashMap<String, String> prefilledValues;
    public PaymentMethod paymentMethod;
    public PaymentDetails paymentDetails;
    public HashMap<String, String> billingAddress;
    public HashMap<String, String> shippingAddress;
    public HashMap<String, String> fullAddress;
    public String deliveryInstructions;
    public String addressId;
    /** The address picked on the review screen, passed on to the delivery step. */
    public HashMap<String, String> selectedAddress;
}
