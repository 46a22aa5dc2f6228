package com.uh.rdsp.bean.bookingbean;

import java.util.List;

import lombok.Data;

@Data
public class DoctorDetaileResult {

}
